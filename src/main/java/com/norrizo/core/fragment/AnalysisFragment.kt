/*
 * Shows a full-screen dialog that pages through a list of Exercise items for review. Each page
 * gets a header colored by the answer's result, and an optional note editor can be shown.
 * onCreateView inflates the layout and keeps it in mView. onViewCreated then runs initView, which
 * reads the arguments, puts a FragmentPracticeAdapter on a ViewPager, and adds a page listener
 * that keeps index, the counter, the title, the header and the note text in step with the shown
 * page. Note edits go out through HttpUtil.noteSubmit; onStart sizes the window and onDestroy
 * stops audio on the host.
 */
package com.norrizo.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.norrizo.App
import com.norrizo.AudioBaseActivity
import com.norrizo.CoreBaseActivity
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.setOnClick
import com.norrizo.comm.getColorCompat
import com.norrizo.core.adapter.FragmentPracticeAdapter
import http.HttpCallback
import com.norrizo.http.HttpUtil
import dialog.SimpleOnPageChangeListener

class AnalysisFragment : DialogFragment() {
    var mView: View? = null
    /**
     * Position of the shown exercise. It starts from the "index" argument, is updated on each page
     * change, and is read when a note is submitted.
     */
    var index = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_analysis, container, false)
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it is done here while the view is inflated.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mView = view
        return mView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView reads mView rather than the passed view; both refer to the layout inflated in
        // onCreateView.
        initView(mView)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initView(v: View?) {
        try {
            if (!isAdded) return
            // Without arguments nothing is shown, and the views keep their layout defaults.
            if (arguments == null) return

            val title = arguments!!.getString("title")
            index = arguments!!.getInt("index", 0)
            val type = arguments!!.getInt("type", 0)

            // "items" is required: if it is missing or of another type, this throws, the catch
            // below swallows it, and the dialog stays empty.
            val items = arguments!!.getSerializable("items")!! as ArrayList<Exercise>

            // The counter shows only for two or more items; for example, 5 items with index 2 show
            // "3" and "/5". With one item, index is forced to 0 so that items[index] stays in
            // range.
            if (items.size > 1) {
                v?.findViewById<TextView?>(R.id.maxNum)?.text = "/" + items.size
                v?.findViewById<TextView?>(R.id.duration)?.text = "${index + 1}"
                v?.findViewById<TextView?>(R.id.maxNum)?.visibility = View.VISIBLE
                v?.findViewById<TextView?>(R.id.duration)?.visibility = View.VISIBLE
            } else {
                index = 0
            }
            setHeader(items[index])
            // The title is the first item's typeName, prefixed with the title and a dash when a
            // title is given, e.g. "Unit 1-Choice".
            if (title.isNullOrEmpty()) {
                v?.findViewById<TextView?>(R.id.practiceTitle)?.text = "${items[0].typeName}"
            } else {
                v?.findViewById<TextView?>(R.id.practiceTitle)?.text = "$title-${items[0].typeName}"
            }
            // Offline mode comes from the host only when it is an AudioBaseActivity; otherwise it
            // is false.
            val isOffline = if (activity is AudioBaseActivity) (activity as AudioBaseActivity).isOffline else false
            val adapter = FragmentPracticeAdapter(childFragmentManager, isOffline, items, arguments?.getString("baseUrl")
                    ?: "", arguments?.getString("baseImageUrl")
                    ?: "", true, false, -1, null)
            adapter.showAnalysisTime = arguments!!.getBoolean("showAnalysisTime", true)

            v?.findViewById<ViewPager?>(R.id.viewPager)?.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
                override fun onPageSelected(p: Int) = try {
                    // index follows the page so that a note submitted later goes to the exercise
                    // now on screen; any audio that is playing is stopped.
                    index = p
                    (activity as? AudioBaseActivity)?.stop()
                    // In note mode (type 3) the note box is reloaded with the new item's note, or
                    // blanked if it has none.
                    if (type == 3) v.findViewById<EditText?>(R.id.noteContent)?.setText(items[p].noteContent ?: "")
                    setHeader(items[p])
                    val num = p + 1
                    v?.findViewById<TextView?>(R.id.duration)?.text = "$num"
                    if (title.isNullOrEmpty()) {
                        v?.findViewById<TextView?>(R.id.practiceTitle)?.text = "${items[p].typeName}"
                    } else {
                        v?.findViewById<TextView?>(R.id.practiceTitle)?.text = "$title-${items[p].typeName}"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

            v?.findViewById<ViewPager?>(R.id.viewPager)?.adapter = adapter
            // Opens the pager on the starting exercise given in the arguments.
            v?.findViewById<ViewPager?>(R.id.viewPager)?.currentItem = index
            v?.findViewById<ImageView?>(R.id.iconBackAnalysis)?.setOnClick(View.OnClickListener { dismissAllowingStateLoss() })
            // Type 3 turns on note mode: the right button opens the note panel, submit sends the
            // note and hides the panel, and a tap on the panel itself hides it.
            if (type == 3) {
                v?.findViewById<TextView?>(R.id.btnRight)?.visibility = View.VISIBLE
                v?.findViewById<RelativeLayout?>(R.id.noteLayout)?.visibility = View.VISIBLE
                v?.findViewById<TextView?>(R.id.btnRight)?.text = getText(R.string.me_note)
                v?.findViewById<TextView?>(R.id.btnRight)?.setOnClick(View.OnClickListener {
                    v.findViewById<RelativeLayout?>(R.id.noteLayout)?.visibility = View.VISIBLE
                })
                v?.findViewById<TextView?>(R.id.submitNote)?.setOnClick(View.OnClickListener {
                    // items[index] is read at tap time, so the note goes to the page shown at that
                    // moment.
                    noteSubmit(items[index], "${v.findViewById<EditText?>(R.id.noteContent)?.text}")
                    v.findViewById<RelativeLayout?>(R.id.noteLayout)?.visibility = View.GONE
                })
                v?.findViewById<RelativeLayout?>(R.id.noteLayout)?.setOnClick(View.OnClickListener {
                    v.findViewById<RelativeLayout?>(R.id.noteLayout)?.visibility = View.GONE
                })

                // Fills the note box for the starting item only when that item already has a note.
                if (items[index].noteContent != null) v?.findViewById<EditText?>(R.id.noteContent)?.setText(items[index].noteContent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Colors the header by userAnswer.res: 0 is error, 1 is success, and any other value is
     * default. Without a userAnswer the background is not touched, so it keeps whatever color the
     * previous page set.
     */
    fun setHeader(ex: Exercise) {
        try {
            if (ex.userAnswer != null) {
                when (ex.userAnswer?.res) {
                    0 -> mView?.findViewById<RelativeLayout?>(R.id.headerLayout)?.setBackgroundColor(activity!!.getColorCompat(R.color.bg_practice_header_error))
                    1 -> mView?.findViewById<RelativeLayout?>(R.id.headerLayout)?.setBackgroundColor(activity!!.getColorCompat(R.color.bg_practice_header_success))
                    else -> mView?.findViewById<RelativeLayout?>(R.id.headerLayout)?.setBackgroundColor(activity!!.getColorCompat(R.color.bg_practice_header_default))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tells the host to reset its start time and stops any audio when the dialog goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? CoreBaseActivity)?.resetStartTime()
        (activity as? AudioBaseActivity)?.stop()
    }

    /**
     * Window attributes are applied in onStart because the dialog window exists by then. The
     * dialog spans App.screenWidth by App.screenHeight minus App.statusBarHeight.
     */
    override fun onStart() {
        super.onStart()
        if (activity != null) dialog!!.window?.setBackgroundDrawable(ContextCompat.getDrawable(activity!!, R.drawable.clear))
        // A tap outside the window dismisses the dialog.
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.window?.setWindowAnimations(R.style.anim_bottom)
        val params: WindowManager.LayoutParams? = dialog!!.window?.attributes
        params?.width = App.screenWidth
        params?.height = App.screenHeight - App.statusBarHeight
        dialog!!.window?.attributes = params
    }

    /**
     * Sends the note for the exercise id. Only on success is the local noteContent replaced, so
     * paging back shows the saved text; after a failure the old note stays in place.
     */
    private fun noteSubmit(m: Exercise, content: String) {
        HttpUtil.noteSubmit("${m.id}", content, object : HttpCallback<String>(this.activity) {
            override fun onSuccess2(t: String) {
                m.noteContent = content
            }
        })
    }
}
