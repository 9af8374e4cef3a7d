/*
 * Shows a list of exercises in a full-screen dialog, one per ViewPager2 page, with a page counter
 * and a title built from each exercise's type name. setupViews reads the list and options from the
 * arguments bundle and wires the pager, and onViewCreated runs it after onCreateView has set
 * binding. currentIndex is shared state: the page callback updates it, and the note submit button
 * reads it. In type 3 a note panel lets the user edit and upload a note for the visible exercise.
 * onStart sizes the window, and onDestroy tells the host activity to stop playback.
 */
package exercise.ui

import adapter2.ExercisePagerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.base.BasePlayActivity
import app.base.PracticeActivity2
import app.binding.AnalysisDialogFragmentBinding
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.http.HttpUtil
import http.HttpCallback

@SuppressLint("SetTextI18n")
class ExercisePagerFragment : DialogFragment() {
    /**
     * Set in onCreateView; every use goes through ?. so calls on a null binding do nothing.
     */
    private var binding: AnalysisDialogFragmentBinding? = null
    /**
     * Filled by setExercises or by the "items" argument; the pager adapter is handed this same
     * list.
     */
    private val exercises = ArrayList<Exercise>()
    private var currentIndex: Int = 0

    private fun setupViews() {
        try {
            if (!isAdded) return
            val arguments = arguments
            if (arguments != null) {
                val title = arguments.getString("title", "")
                currentIndex = arguments.getInt("index", 0)
                val type = arguments.getInt("type", 0)
                val items: ArrayList<Exercise>? =
                    arguments.getSerializable("items") as? ArrayList<Exercise>
                // A missing or empty "items" argument keeps whatever setExercises put in the list.
                // If the list is still empty, exercises[0] below throws, the outer catch swallows
                // it, and the rest of setup is skipped.
                if (items != null && !items.isEmpty()) {
                    exercises.clear()
                    exercises.addAll(items)
                }

                // The counter is shown only for two or more exercises. For example, with 5 items
                // and index 2 it reads "3" and "/5". A single exercise always opens at index 0.
                if (exercises.size > 1) {
                    binding?.maxNum?.text = "/" + exercises.size
                    binding?.duration?.text = (currentIndex + 1).toString()
                    binding?.maxNum?.visibility = View.VISIBLE
                    binding?.duration?.visibility = View.VISIBLE
                } else {
                    currentIndex = 0
                }
                if (title.isNullOrEmpty()) {
                    binding?.practiceTitle?.text = exercises[0].typeName.toString()
                } else {
                    binding?.practiceTitle?.text = title + "-" + exercises[0].typeName
                }

                // Repeat playback is taken from the host only when it is a BasePlayActivity;
                // otherwise it is off.
                val autoRepeat = if (activity != null && activity is BasePlayActivity) {
                    (activity as BasePlayActivity).autoRepeat
                } else {
                    false
                }
                val baseUrl = arguments.getString("baseUrl") ?: ""
                val baseImageUrl = arguments.getString("baseImageUrl") ?: ""

                val adapter = ExercisePagerAdapter(
                    requireActivity(),
                    autoRepeat,
                    exercises,
                    baseUrl,
                    baseImageUrl,
                    true,
                    false,
                    -1,
                    null
                )
                // When the argument is absent, the analysis time is shown.
                val showAnalysisTime = arguments.getBoolean("showAnalysisTime", true)
                adapter.setShowAnalysisTime(showAnalysisTime)

                // Registered before the adapter is attached, so it is already in place for the
                // selection made by setCurrentItem below.
                binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        try {
                            // Keeps currentIndex on the visible page so the note submit button
                            // uploads the note for the right exercise.
                            setCurrentIndex(position)
                            (activity as? BasePlayActivity)?.stopPlayback()
                            // Type 3 is the note mode. The note text is replaced with the new
                            // page's note, or cleared when it has none.
                            if (type == 3) {
                                binding?.noteContent?.setText(exercises[position].noteContent ?: "")
                            }
                            binding?.duration?.text = (position + 1).toString()
                            if (title.isNullOrEmpty()) {
                                binding?.practiceTitle?.text =
                                    exercises[position].typeName.toString()
                            } else {
                                binding?.practiceTitle?.text =
                                    title + "-" + exercises[position].typeName
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                // The adapter is attached before setCurrentItem so that the restored index refers
                // to an existing page.
                binding?.viewPager?.adapter = adapter
                binding?.viewPager?.setCurrentItem(currentIndex)
                // Keeps one page on each side of the visible one alive.
                binding?.viewPager?.offscreenPageLimit = 1

                binding?.iconBackAnalysis?.setOnClickListener { view -> dismissAllowingStateLoss() }

                if (type == 3) {
                    binding?.btnRight?.visibility = View.VISIBLE
                    binding?.noteLayout?.visibility = View.VISIBLE
                    binding?.btnRight?.text = getText(R.string.me_note)
                    // The panel is already visible at this point; this button shows it again after
                    // a submit or a tap on the panel has hidden it.
                    binding?.btnRight?.setOnClickListener { binding?.noteLayout?.visibility = View.VISIBLE }

                    binding?.submitNote?.setOnClickListener { view ->
                        val m = exercises[currentIndex]
                        uploadNote(m, binding?.noteContent?.text.toString())
                        binding?.noteLayout?.visibility = View.GONE
                    }

                    binding?.noteLayout?.setOnClickListener { view ->
                        binding?.noteLayout?.visibility = View.GONE
                    }
                    // Only the starting page's note is filled here; later pages are handled in
                    // onPageSelected.
                    if (exercises[currentIndex].noteContent != null) {
                        binding?.noteContent?.setText(exercises[currentIndex].noteContent)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The local note is changed only in onSuccess2, so the pager keeps the old text for this
     * exercise until the server accepts the upload.
     */
    private fun uploadNote(m: Exercise, content: String) {
        val qid: String = m.id.toString()
        HttpUtil.noteSubmit(
            qid, content,
            object : HttpCallback<String>(activity) {
                override fun onSuccess2(t: String) {
                    m.noteContent = content
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = AnalysisDialogFragmentBinding.inflate(inflater)
        // Must run before the dialog window is shown; this is the earliest point the fragment
        // reaches.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = b
        return b.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fires on every destroy, including configuration changes, while activity is still
        // attached.
        if (activity is PracticeActivity2) (activity as PracticeActivity2).recordStartTime()
        (activity as? BasePlayActivity)?.stopPlayback()
    }

    public override fun onStart() {
        super.onStart()
        // Sizing is skipped when the fragment is detached.
        val fragmentActivity = activity ?: return
        dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(fragmentActivity, R.drawable.clear))
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setWindowAnimations(R.style.anim_bottom)
        val params = dialog?.window?.attributes
        params?.width = App.screenWidth
        // For example, with a screen height of 2400 and a status bar of 80, the dialog is 2320
        // tall.
        params?.height = App.screenHeight - App.statusBarHeight
        dialog?.window?.attributes = params
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super, but binding is already set by onCreateView.
        setupViews()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Takes effect only if called before the view is created, and only when the "items" argument
     * is missing or empty.
     */
    fun setExercises(list: ArrayList<Exercise>) {
        exercises.clear()
        exercises.addAll(list)
    }

    fun setCurrentIndex(currentIndex: Int) {
        this.currentIndex = currentIndex
    }
}
