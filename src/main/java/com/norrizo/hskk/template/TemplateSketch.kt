/*
 * Collects a written answer ("sketch") for every exercise in the given sections, alongside a
 * preparation audio clip, a numbered strip for jumping between exercises, and skip, next and save
 * controls. The constructor flattens the sections into one list and shows its first entry. The
 * number adapter and the next button both move a shared index and call bind, which refills the
 * views and stores typed text back on the exercise. A layout listener on the activity's root view
 * swaps the skip and next buttons for the save bar while the soft keyboard is open, and it is
 * removed on detach. The context must be an Activity.
 */
package com.norrizo.hskk.template

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.Section
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.loadImage
import com.norrizo.comm.show2
import com.norrizo.playui.AudioHSKKLayout
import com.norrizo.utils.HSKKDialog
import com.norrizo.view.MyRoundedImageView
import ob.NumberAdapter
import ob.NumberAdapter.ExerciseItem
import pe.ShapeDrawableFactory
import qb.BaseLayoutView
import com.norrizo.comm.initPinyinLayout
import util.UserPrefs
import zc.KeyboardUtils
import dialog.SimpleTextWatcher
import util.DensityUtil

class TemplateSketch(private val ctx: Context, list: ArrayList<Section>, prepareAudio: String?, val skip: () -> Unit, val playEnd: () -> Unit) :
    BaseLayoutView(ctx) {
    /**
     * Position in the flattened exercise list currently shown; the adapter callback and the next
     * button both change it.
     */
    private var index = 0
    override fun getLayoutID(): Int {
        return 2131559137
    }

    private var rootView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        try {
            val isNight = UserPrefs.isNightMode()
            if (isNight) getView().findViewById<EditText>(R.id.editTextView).background =
                ShapeDrawableFactory.createRoundRect("#1E262F", DensityUtil.dpToPx(ctx, 13))
            else getView().findViewById<EditText>(R.id.editTextView).background =
                ShapeDrawableFactory.createRoundRect("#FFFFFF", DensityUtil.dpToPx(ctx, 13))
            val list1 = ArrayList<ExerciseItem>()
            // Each exercise becomes one entry paired with its enclosing item, keeping section,
            // then item, then exercise order; two items of three exercises give six entries.
            list.forEach { s -> s.items.forEach { i -> i.exercises.forEach { e -> list1.add(ExerciseItem(i, e)) } } }
            getView().findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).reset()
            getView().findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).setPlayEnd {
                playEnd.invoke()
            }
            getView().findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).loadAudio(
                prepareAudio, true, false
            )
            // With no exercises nothing is bound, and the views keep their layout defaults.
            if (list1.isNotEmpty()) {
                // The flag is true only while a later entry exists: with three entries, indexes 0
                // and 1 show next and index 2 hides it.
                bind(list1[index].section, list1[index].exercise, index < list1.size - 1)
            }
            // Tapping a number moves the shared index, so next continues from the tapped exercise.
            val adapter = NumberAdapter(ctx, list1) { e, i ->
                index = i
                bind(e.section, e.exercise, index < list1.size - 1)
            }.apply {
                getView().findViewById<RecyclerView>(R.id.numberRecyclerView).adapter = this
            }
            getView().findViewById<TextView>(R.id.nextView).background =
                ShapeDrawableFactory.createRoundRect("#3FA2FB", DensityUtil.dpToPx(context, 13))
            if (isNight) getView().findViewById<TextView>(R.id.skipView).background =
                ShapeDrawableFactory.createRoundRect("#603FA2FB", DensityUtil.dpToPx(context, 13))
            else getView().findViewById<TextView>(R.id.skipView).background =
                ShapeDrawableFactory.createRoundRect("#D5EBFF", DensityUtil.dpToPx(context, 13))
            getView().findViewById<TextView>(R.id.skipView).setOnClickListener {
                HSKKDialog.showConfirmDialog(ctx, ctx.getString(R.string.skip_sketch_message), ctx.getString(R.string.fs_gs_i_known)) {
                    skip.invoke()
                }
            }
            getView().findViewById<TextView>(R.id.nextView).setOnClickListener {
                // On the last entry the click does nothing.
                if (index < list1.size - 1) {
                    index += 1
                    // Keeps the strip's highlight in step with the shown exercise.
                    adapter.selectItem(index)
                    bind(list1[index].section, list1[index].exercise, index < list1.size - 1)
                }
            }
            getView().findViewById<TextView>(R.id.saveView).setOnClickListener {
                KeyboardUtils.hideSoftInput(ctx as Activity)
            }

            // A non-Activity context throws here and is swallowed by the catch below, so the
            // keyboard listener is never registered.
            rootView = (ctx as Activity).window.decorView.rootView
            // Captured by the listener so it reacts only when the keyboard state changes, not on
            // every layout pass.
            var isKeyboardVisible = false
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                rootView?.getWindowVisibleDisplayFrame(r)
                val screenHeight = rootView?.height ?: 0
                // Keyboard height is the root height minus the visible frame's bottom; e.g. a 2000
                // px root with bottom 1200 gives 800, which exceeds 300 (15%) and counts as open.
                val keypadHeight = screenHeight - r.bottom
                val isVisible = keypadHeight > screenHeight * 0.15

                if (isVisible != isKeyboardVisible) {
                    isKeyboardVisible = isVisible
                    // 键盘状态发生变化
                    if (isKeyboardVisible) {
                        (getView().findViewById<TextView>(R.id.skipView)).setGone()
                        (getView().findViewById<TextView>(R.id.nextView)).setGone()
                        (getView().findViewById<RelativeLayout>(R.id.saveLayout)).show2()
                    } else {
                        (getView().findViewById<TextView>(R.id.skipView)).show2()
                        (getView().findViewById<RelativeLayout>(R.id.saveLayout)).setGone()
                        // Uses the tag written by bind: 1 restores next, anything else keeps it
                        // invisible with its space held.
                        if (getView().findViewById<TextView>(R.id.nextView).tag != 1) {
                            (getView().findViewById<TextView>(R.id.nextView)).setInvisible()
                        } else (getView().findViewById<TextView>(R.id.nextView)).show2()
                    }
                }
            }
            // Both the listener and rootView are kept in fields so onDetachedFromWindow can remove
            // the same listener.
            layoutListener?.let { rootView?.viewTreeObserver?.addOnGlobalLayoutListener(it) }
        } catch (e: Exception) {
            // Any setup failure is only printed, and the remaining wiring is skipped.
            e.printStackTrace()
        }

    }

    private fun bind(section: Section, exercise: Exercise, isShow: Boolean) {
        if (isShow) (getView().findViewById<TextView>(R.id.nextView)).show2()
        else (getView().findViewById<TextView>(R.id.nextView)).setInvisible()
        // Records whether next should show, for the keyboard listener to restore when the keyboard
        // closes.
        getView().findViewById<TextView>(R.id.nextView).tag = if (isShow) 1 else 0
        // Marks which exercise the text box now belongs to; every watcher compares against this
        // id.
        getView().findViewById<EditText>(R.id.editTextView).tag = exercise.id
        if (exercise.image == null || exercise.image!!.isEmpty()) (getView().findViewById<MyRoundedImageView>(R.id.imageView)).setGone()
        else {
            (getView().findViewById<MyRoundedImageView>(R.id.imageView)).show2()
            loadImage(
                getView().findViewById<MyRoundedImageView>(R.id.imageView),
                exercise.image
            )
        }
        if (exercise.subject == null || exercise.subject!!.isEmpty()) {
            (getView().findViewById<LinearLayout>(R.id.subjectLayout)).setGone()
        } else initPinyinLayout(
            ctx, getView().findViewById<LinearLayout>(R.id.subjectLayout),
            exercise.subject, 0, false, true
        )
        getView().findViewById<TextView>(R.id.numberMessageView).text =
            "${exercise.number}. ${section.name}"
        getView().findViewById<EditText>(R.id.editTextView).hint =
            String.format(ctx.getString(R.string.exr_num_prepare), exercise.number)
        getView().findViewById<EditText>(R.id.editTextView).setText(exercise.sketch ?: "")
        // Puts the cursor after the restored text, or at 0 when there is none.
        getView().findViewById<EditText>(R.id.editTextView)
            .setSelection(exercise.sketch?.length ?: 0)
        getView().findViewById<EditText>(R.id.editTextView).addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Each bind adds another watcher, so this id check stops watchers from earlier
                // binds writing into other exercises; only the exercise matching the current tag
                // is updated.
                if (getView().findViewById<EditText>(R.id.editTextView).tag == exercise.id) exercise.sketch =
                    s.toString()
            }
        })

    }

    /**
     * Unregisters from the activity's tree so the listener stops touching this view after it
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        layoutListener?.let { rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDetachedFromWindow()
    }
}
