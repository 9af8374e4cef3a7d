/*
 * Binds choice rows, each with a title and a body that is either plain text laid out by
 * initPinyinLayout or a flow of segmented words that open a popup when tapped. Rows marked through
 * setItemSelected are dimmed, and tapping a row reports its position through itemClick. Row views
 * are reused through a holder kept in the view tag.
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
import dialog.WordPopupHelper
import com.norrizo.view.flow.RecyclerFlowLayout
import com.norrizo.BaseAdapter
import util.DensityUtil
import java.util.ArrayList
import java.util.HashMap

class ChoicePxtAdapter(ctx: Context,
                       private val isAnalysis: Boolean,
                       private val titles: ArrayList<String>,
                       private val ms: ArrayList<String>,
                       private val items: ArrayList<ArrayList<Participle>>?,
                       private val sid: String?,
                       private val mid: String?) : BaseAdapter<String>(ctx, ms) {

    /**
     * Receives the tapped row position; a no-op until assigned.
     */
    var itemClick: (index: Int) -> Unit = {}
    //收集选中的位置
    private val selectionMap: HashMap<Int, Boolean> = HashMap()

    override fun getCount(): Int {
        // Without segmented words the plain texts are shown instead
        return if (!items.isNullOrEmpty()) items.size else ms.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holderView: HolderView
        var convertViewTmp = convertView
        // A new row is inflated and its child views are cached in a HolderView stored as the tag;
        // a recycled row reads that tag, so later binds skip the view lookups.
        if (convertViewTmp == null) {
            holderView = HolderView()
            convertViewTmp = LayoutInflater.from(context).inflate(R.layout.adapter_choice_text, null)
            holderView.also {
                it.choiceItemView = convertViewTmp.findViewById(R.id.choiceItemView) as LinearLayout
                it.value = convertViewTmp.findViewById(R.id.choiceValue) as LinearLayout
                it.choiceFlowValue = convertViewTmp.findViewById(R.id.choiceFlowValue) as RecyclerFlowLayout
                it.title = convertViewTmp.findViewById(R.id.choiceTitle) as TextView
            }
            convertViewTmp!!.tag = holderView
        } else {
            holderView = convertViewTmp.tag as HolderView
        }
        // titles is indexed by the same position, so it needs at least getCount() entries.
        holderView.title.text = titles[position]
        // The listener is set on every bind so that a recycled view reports its current position,
        // not the one it was first built for.
        holderView.choiceItemView.setOnClickListener {
            itemClick(position)
        }
        // Example: after setItemSelected(2, true), row 2 draws at 0.4 alpha; an absent or false
        // entry keeps alpha 1.
        convertViewTmp.alpha = if (selectionMap[position] == true) 0.4f else 1f
        if(items.isNullOrEmpty()) {
            initPinyinLayout(context, holderView.value, models?.get(position) ?: "", isAnalysis, true)
        } else {
            holderView.choiceFlowValue.setParticipleData(items[position], isAnalysis, false) { view, item ->
                WordPopupHelper.showFlowWordPopup(view, item, sid, mid)
            }
        }
        return convertViewTmp
    }

    class HolderView {
        lateinit var value: LinearLayout
        lateinit var choiceFlowValue: RecyclerFlowLayout
        lateinit var title: TextView
        lateinit var choiceItemView: View
    }

    /**
     * Stores the flag and refreshes the whole list rather than only that row.
     */
    fun setItemSelected(index: Int, isSelect: Boolean) {
        selectionMap[index] = isSelect
        notifyDataSetChanged()
    }
}
