/*
 * Shows an analysis either as rows of participles or as review HTML. The text setter and
 * showAnalysis both end in showNestedAnalysis, which clears the old rows, drops empty inner lists,
 * and shows the HTML only when no row is left. Each remaining row becomes a RecyclerFlowLayout
 * whose word taps open WordPopupHelper's popup with sid and mid.
 */
package com.norrizo.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.norrizo.bean.Participle
import com.norrizo.view.flow.RecyclerFlowLayout
import dialog.WordPopupHelper

/**
 * An exercise's analysis: the rows of its participles (words with their pinyin when isSupperFirst,
 * each opening the word popup) when it has any, else its review text as HTML.
 */
class AnalysisReView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val reviewView = TextView(context)
    private val rowsView = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(reviewView)
        addView(rowsView)
    }

    var text: String? = null
        set(value) {
            field = value
            // Setting text shows only the HTML, with no rows and pinyin off.
            showNestedAnalysis(value, null, false, null, null)
        }

    fun showAnalysis(itemReviews: String?, participlesReviews: ArrayList<Participle>?, isSupperFirst: Boolean, sid: String?, mid: String?) {
        // A single list is wrapped as one row. A null list stays null, so the review text is shown
        // instead.
        showNestedAnalysis(itemReviews, participlesReviews?.let { arrayListOf(it) }, isSupperFirst, sid, mid)
    }

    fun showNestedAnalysis(itemReviews: String?, references: ArrayList<ArrayList<Participle>>?, isSupperFirst: Boolean, sid: String?, mid: String?) {
        // Removing the old rows first stops repeated calls from stacking rows.
        rowsView.removeAllViews()
        val rows = references.orEmpty().filter { it.isNotEmpty() }
        // The text is set even when it will be hidden, and a null review becomes empty.
        reviewView.text = Html.fromHtml(itemReviews ?: "")
        reviewView.visibility = if (rows.isEmpty()) VISIBLE else GONE
        rows.forEach { row ->
            val flow = RecyclerFlowLayout(context)
            flow.setParticipleData(ArrayList(row), enableClick = true, showPinyin = isSupperFirst) { v, d ->
                WordPopupHelper.showFlowWordPopup(v, d, sid, mid)
            }
            rowsView.addView(flow)
        }
    }
}
