/*
 * Lists recently used practice sections or tests as rows with a name, an optional progress
 * percentage and an action label, and opens the matching screen when a row is clicked. The layout
 * field switches both the binding and the click target between practice mode (0) and test mode
 * (1). In test mode, examStatus decides between continuing an exam and viewing its result.
 */
package com.norrizo.core.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Recent
import com.norrizo.comm.setOnClick
import com.norrizo.core.PracticeActivity
import com.norrizo.exam.ExamMainActivity
import com.norrizo.exam.ExamResultActivity

class LatelyAdapter(ctx: Context, ms: ArrayList<Recent>)
    : BaseAdapter<Recent>(ctx, ms) {
    var layout: Int = 0            //0: Practice;1: Test

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: HolderView
        val v: View
        if (convertView == null) {
            view = HolderView()
            v = LayoutInflater.from(context).inflate(R.layout.adapter_lately, null)
            view.content = v.findViewById(R.id.content)
            view.percent = v.findViewById(R.id.percent)
            view.action = v.findViewById(R.id.action)
            v.tag = view
        } else {
            v = convertView
            view = v.tag as HolderView
        }
        val m = models?.get(position)
        view.content.text = m?.name
        when (layout) {
            0 -> {  //Practice
                view.percent.visibility = View.GONE
                view.action.text = context.getText(R.string.btn_continue_practice)
            }
            1 -> {  //Test
                // Progress is shown as-is in brackets, so 45 appears as "(45%)", and a null item
                // or progress appears as "(null%)".
                view.percent.text = "(${m?.progress}%)"
                view.percent.visibility = View.VISIBLE
                when (m?.examStatus) {
                    0 ->
                        view.action.text = context.getText(R.string.btn_continue_exam)
                    1 ->
                        view.action.text = context.getText(R.string.btn_view_result)
                }
            }
        }
        // The listener reads layout when clicked, not when bound, so changing layout without
        // rebinding changes which screen opens. Each bind replaces the listener, so a recycled row
        // opens its current item.
        v.setOnClick {
            when (layout) {
                0 -> {  //Practice
                    val bundle = Bundle()
                    bundle.putString("lesson_id", m?.lessonId)
                    bundle.putString("section_id", m?.sectionId)
                    bundle.putString("screenName", "Self_RecentPractice_Do")
                    openActivity(PracticeActivity::class.java, bundle)
                }
                1 -> {  //Test
                    val bundle = Bundle()
                    bundle.putString("lesson_id", m?.lessonId)
                    bundle.putString("title", m?.name)
                    bundle.putString("exam_id", m?.examId)
                    // Status 0 resumes the exam with the three screen-name extras; status 1 opens
                    // the result screen with only the lesson id, title and exam id; any other
                    // status opens nothing.
                    when (m?.examStatus) {
                        0 -> {  //Exam next
                            bundle.putString("screenName", "Self_RecentTests_Do")
                            bundle.putString("screenNameAudio", "Self_RecentTests_Audio")
                            bundle.putString("screenNameStart", "Self_RecentTests_Start")
                            openActivity(ExamMainActivity::class.java, bundle)
                        }
                        1 ->    //Exam result
                            openActivity(ExamResultActivity::class.java, bundle)
                    }
                }
            }
        }
        return v
    }

    class HolderView {
        lateinit var content: TextView
        lateinit var percent: TextView
        lateinit var action: TextView
    }

}
