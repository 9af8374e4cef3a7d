/*
 * Lists subject options, each with a title and a body that is either a flow of participle tokens
 * or a pinyin layout of the plain string. A token is chosen for a position when `items` has a list
 * for it, and tapping a token opens a word popup tied to `sid` and `mid`. The row background
 * reflects the matching flag in `selects`. Unlike the choice adapter, the text colour is always
 * passed as 0 and there is no click handling on the row itself.
 */
package com.norrizo.core.adapter

import com.norrizo.comm.initPinyinLayout
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norrizo.R
import com.norrizo.bean.Participle
import com.norrizo.comm.setGone
import dialog.WordPopupHelper
import com.norrizo.view.flow.RecyclerFlowLayout
import com.norrizo.BaseAdapter
import util.DensityUtil

class SubjectTextAdapter(
    private val ctx: Context, private val analysis: Boolean, private val titles: ArrayList<String>,
    ms: ArrayList<String>, private val selects: ArrayList<Boolean>,  private val items : ArrayList<ArrayList<Participle>>?,  private val sid: String?,  private val mid: String?
) : BaseAdapter<String>(ctx, ms) {

    private var selectedPosition = -1

    /**
     * When `items` has entries it alone sets the row count, so `titles` and `selects` need an
     * entry for each of those positions.
     */
    override fun getCount(): Int {
        return if (items.isNullOrEmpty()) {
            super.getCount()
        } else {
            items.size
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holderView: HolderView
        val view: View
        if (convertView == null) {
            holderView = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_subject_text, null)
            holderView.value = view.findViewById(R.id.value)
            holderView.flowLayout = view.findViewById(R.id.flowLayout)
            holderView.title = view.findViewById(R.id.title)
            holderView.view = view.findViewById<LinearLayout>(R.id.subjectView)
            view.tag = holderView
        } else {
            holderView = convertView.tag as HolderView
            view = convertView
        }

        holderView.title.text = titles[position]
        // The plain string is read from `models` only when there are no participle lists;
        // otherwise it stays empty and is never used.
        val it = if (items.isNullOrEmpty()) {
            models?.get(position) ?: ""
        } else {
            ""
        }
        // Passing colour 0 with `asyncLineColor` true gives both the text colour and the line
        // colour the value 0.
        setItem(position, it , holderView.value , holderView.flowLayout , 0 , true )

        // A true flag marks the row with the selected background, while false or any later reset
        // shows the default background.
        val isSelect = selects[position]
        holderView.view.setBackgroundResource(
            if (isSelect) {
                R.drawable.choice_error_select_bg
            } else {
                R.drawable.choice_default_bg
            }
        )
        return view
    }

    private fun setItem(
        position: Int,
        q: String,
        linearLayout: LinearLayout,
        flowLayout: RecyclerFlowLayout,
        color: Int = 0,
        asyncLineColor: Boolean = true
    ) {
        // The token path applies only when `items` reaches this position; otherwise the pinyin
        // layout is built from `q` with the same colour.
        if ((items?.size ?: 0) > position) {
            items?.get(position)?.let { nodeList ->
                linearLayout.setGone()
                flowLayout.setParticipleData(
                    nodeList, analysis, true,
                    color, if (asyncLineColor) color else 0, null,
                    isBox = false, initOnce = true, boxRecord = null
                ) { v, d ->
                    WordPopupHelper.showFlowWordPopup(v, d, sid, mid)
                }
            }
        } else {
            // The flow view is hidden so that only the pinyin body shows for this row.
            flowLayout.setGone()
            initPinyinLayout(ctx, linearLayout, q, color, analysis, true)
        }
    }

    /**
     * Caches the child views of one inflated row, and is kept in the row's tag for reuse.
     */
    class HolderView {
        lateinit var title: TextView
        lateinit var value: LinearLayout
        lateinit var view: View
        lateinit var flowLayout: RecyclerFlowLayout
    }
}
