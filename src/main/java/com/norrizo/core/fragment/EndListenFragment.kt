/*
 * Shows the closing screen of a listening section in an exam flow. When the host is
 * ExamTestActivity, the level table is hidden and the message is centred. Otherwise a table layout
 * for the stored current level is inflated into the content area. The next button calls
 * submitExamDialog on whichever of three exam activities hosts it, and logs an analytics event for
 * two of them.
 */
package com.norrizo.core.fragment

import com.norrizo.comm.logAnalyticsEventFragment
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.getLocalInt
import com.norrizo.comm.local_current_level
import com.norrizo.comm.logObject
import com.norrizo.exam.ExamActivity
import com.norrizo.exam.ExamTestActivity
import com.norrizo.passhsk.BngExamActivity

class EndListenFragment : BaseTopicFragment() {
    override fun getNewFragment(): BaseTopicFragment {
        return EndListenFragment()
    }

    override fun layoutId(): Int {
        return R.layout.f_end_listen
    }

    override fun initView(v: View) {
        // The test host shows no level table, so its message layout is centred in the parent
        // instead.
        if (activity is ExamTestActivity) {
            (v.findViewById<View>(R.id.tableLayout) as LinearLayout).visibility = View.GONE
            val layoutParams = v.findViewById<RelativeLayout>(R.id.messageLayout).layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        } else
            when (getLocalInt(local_current_level, 1)) {
                1 -> v.findViewById<LinearLayout>(R.id.tableContent).addView(LayoutInflater.from(context).inflate(R.layout.end_listen_1, null))
                2 -> v.findViewById<LinearLayout>(R.id.tableContent).addView(LayoutInflater.from(context).inflate(R.layout.end_listen_2, null))
                3 -> v.findViewById<LinearLayout>(R.id.tableContent).addView(LayoutInflater.from(context).inflate(R.layout.end_listen_3, null))
                4 -> v.findViewById<LinearLayout>(R.id.tableContent).addView(LayoutInflater.from(context).inflate(R.layout.end_listen_4, null))
                5 -> v.findViewById<LinearLayout>(R.id.tableContent).addView(LayoutInflater.from(context).inflate(R.layout.end_listen_5, null))
                6 -> v.findViewById<LinearLayout>(R.id.tableContent).addView(LayoutInflater.from(context).inflate(R.layout.end_listen_6, null))
            }


        v.findViewById<TextView>(R.id.nextRead).setOnClickListener {
            // The checks run in this order and the first matching host wins. ExamTestActivity
            // submits without an analytics event, and an unrecognised host only gets a log entry
            // naming both classes.
            if (activity is ExamActivity) {
                (activity as ExamActivity).submitExamDialog()
                logAnalyticsEventFragment("Self_Test_ListeningIntroduction_ClickNext")
            } else if (activity is ExamTestActivity) {
                (activity as ExamTestActivity).submitExamDialog()
            } else if (activity is BngExamActivity) {
                (activity as BngExamActivity).submitExamDialog()
                logAnalyticsEventFragment("Courses_Test_ListeningIntroduction_Next")
            } else
                logObject("${javaClass.name} 未配置类型 ${activity?.javaClass?.name}")
        }

    }

    /**
     * Nothing from the Exercise model is bound, so the screen stays static apart from the level
     * table.
     */
    override fun initTemplate(model: Exercise) {
    }
}
