/*
 * Binds a list of BaseData error options to rows that hold a check box, a message and an optional
 * text field, and writes the user's choices back into the same BaseData objects. Each bind reuses
 * the row's view holder. It swaps out the previous text watcher and check listener so a recycled
 * row never writes into another item. Typing, row clicks and the check box are tied together: text
 * sets the check, a row click toggles it, and checking logs an analytics event chosen by the host
 * activity and the row position.
 */
package com.norrizo.core.adapter

import com.norrizo.comm.logAnalyticsEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.BaseData
import com.norrizo.comm.setOnClick
import com.norrizo.comm.getColorCompat
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.SectionStartActivity
import dialog.SimpleTextWatcher

class ErrorItemAdapter(ctx: Context, ms: ArrayList<BaseData>)
    : BaseAdapter<BaseData>(ctx, ms) {
    var color = context.getColorCompat(R.color.text_white)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: HolderView
        val v: View
        if (convertView == null) {
            view = HolderView()
            v = LayoutInflater.from(context).inflate(R.layout.adapter_error_info, null)
            view.errorInfoName = v.findViewById(R.id.errorInfoName)
            view.errorInfoCheckBox = v.findViewById(R.id.errorInfoCheckBox)
            view.errorInfoItem = v.findViewById(R.id.errorInfoItem)
            view.errorInfoContent = v.findViewById(R.id.errorInfoContent)
            v.tag = view
        } else {
            v = convertView
            view = v.tag as HolderView
        }
        val data = models?.get(position)
        view.errorInfoName.text = data?.message
        // Only items whose code is 0 show the free-text field; an item with code 1, for example,
        // hides both views and can only be checked or unchecked.
        if (data?.code == 0) {
            view.errorInfoContent.visibility = View.VISIBLE
            view.errorInfoItem.visibility = View.VISIBLE
        } else {
            view.errorInfoContent.visibility = View.GONE
            view.errorInfoItem.visibility = View.GONE
        }
        (view.errorInfoContent.tag as? SimpleTextWatcher)?.let { view.errorInfoContent.removeTextChangedListener(it) }
        val watcher = object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                data?.content = s.toString()
                // Non-empty text checks the box and clearing the text unchecks it, which runs the
                // check listener below and so also updates isChecked.
                view.errorInfoCheckBox.isChecked = (s.isNotEmpty())
            }
        }
        view.errorInfoContent.addTextChangedListener(watcher)
        view.errorInfoContent.tag = watcher
        // Detached first so that restoring the stored state does not fire the previous bind's
        // listener against the old item or log an event.
        view.errorInfoCheckBox.setOnCheckedChangeListener(null)
        view.errorInfoCheckBox.isChecked = data?.isChecked == true
        view.errorInfoCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            data?.isChecked = isChecked
            if (isChecked) {
                // Events are logged only on checking, not unchecking, and positions past 2 log
                // nothing.
                if (context is SectionStartActivity || context is BngExamActivity) {
                    when (position) {
                        0 -> context?.logAnalyticsEvent("Courses_QuizCorrection_WrongTranslation")
                        1 -> context?.logAnalyticsEvent("Courses_QuizCorrection_WrongContent")
                        2 -> context?.logAnalyticsEvent("Courses_QuizCorrection_PageStuck")
                    }
                } else {
                    when (position) {
                        0 -> context?.logAnalyticsEvent("Self_QuizCorrection_WrongTranslation")
                        1 -> context?.logAnalyticsEvent("Self_QuizCorrection_WrongContent")
                        2 -> context?.logAnalyticsEvent("Self_QuizCorrection_PageStuck")
                    }
                }
            }
        }
        v.setOnClick {
            view.errorInfoCheckBox.isChecked = !view.errorInfoCheckBox.isChecked
        }
        return v
    }

    class HolderView {
        lateinit var errorInfoName: TextView
        lateinit var errorInfoCheckBox: CheckBox
        lateinit var errorInfoItem: View
        lateinit var errorInfoContent: EditText
    }

}
