/*
 * Turns word and character data into RecyclerFlowLayout.FlowData lists. buildItems maps each
 * Participle to one item, colors words listed in a pipe-separated score string, and gives numbered
 * FlowBox slots to bracketed index markers; it returns all items plus the marker items.
 * buildCharItems emits one item per character of the recorded text and walks the scored words in
 * step, coloring each matched character from scoreConfig.
 */
package com.norrizo.view.flow

import com.norrizo.bean.Participle
import com.norrizo.bean.RecordInfo
import com.norrizo.bean.VCConfigWord
import util.UserPrefs

/**
 * 用于构建分词 / 逐字评测结果的 FlowData 列表。
 */
object ParticipleFlowBuilder {

    private val indexMarkerRegex = Regex("""\[\d+\]""")
    private val newlineRegex = Regex("^[\r\n]+$")
    /**
     * Both values are read once, when the object is first used, so a later night-mode change does
     * not update them.
     */
    private val darkTheme: Boolean = UserPrefs.isNightMode()
    private val defaultColor: String = if (darkTheme) "#CCFFFFFF" else "#2D363E"

    /**
     * Java's \p{Punct} covers ASCII punctuation only, so full-width marks such as "，" do not
     * match.
     */
    private fun isPunctuation(c: Char): Boolean = c.toString().matches(Regex("\\p{Punct}"))

    fun buildItems(
        items: ArrayList<Participle>,
        scoreStr: String?,
        keyColor: String,
        mode: Boolean,
        matchList: ArrayList<RecyclerFlowLayout.FlowBox>?
    ): Pair<ArrayList<RecyclerFlowLayout.FlowData>, ArrayList<RecyclerFlowLayout.FlowData>> {
        val out = ArrayList<RecyclerFlowLayout.FlowData>()
        val keys = ArrayList<RecyclerFlowLayout.FlowData>()
        // Spaces are removed everywhere before splitting, so "好 | 天 气" becomes ["好", "天气"].
        val scoreWords = if (!scoreStr.isNullOrEmpty())
            scoreStr.replace(" ", "").split("|")
        else null
        var boxIdx = 0
        for (w in items) {
            // The Participle text is trimmed before lookup, so " 天气 " matches "天气" and gets
            // keyColor; otherwise textColor stays null.
            val valid = !scoreWords.isNullOrEmpty() && w.t != null && w.t!!.isNotEmpty() && scoreWords.contains(w.t!!.trim())
            val flowData = RecyclerFlowLayout.FlowData(
                text = w.t, pinyin = w.p, audio = w.a,
                translation = w.ts, id = w.id, highlight = w.h,
                underline = w.u, textColor = if (valid) keyColor else null
            )
            // 形如 [1] 的填空标记
            if (mode && w.t != null && indexMarkerRegex.matches(w.t!!)) {
                // boxIdx counts only markers, so the first marker gets box 0, the only one selected.
                val key = RecyclerFlowLayout.FlowBox(index = boxIdx, selected = boxIdx == 0)
                if (!matchList.isNullOrEmpty()) {
                    // Only a matchList entry with the same index as this marker supplies text and
                    // success; other entries are ignored.
                    val hit = matchList.firstOrNull { it.index == boxIdx }
                    if (hit != null) {
                        key.text = hit.text
                        key.success = hit.success
                    }
                }
                flowData.box = key
                // keys holds the same FlowData instance as out, so a later change to its box shows
                // in both lists.
                keys.add(flowData)
                boxIdx++
            }
            // A null text becomes the string "null", which never matches, so it is not marked as a
            // return.
            if (newlineRegex.matches(w.t.toString())) flowData.isReturn = true
            out.add(flowData)
        }
        return Pair(out, keys)
    }

    fun buildCharItems(
        data: RecordInfo?,
        scoreConfig: VCConfigWord?
    ): ArrayList<RecyclerFlowLayout.FlowData> {
        val out = ArrayList<RecyclerFlowLayout.FlowData>()
        val recordData = data?.record_data
        if (recordData != null) {
            val result = recordData.words
            val resultSize = result?.size ?: 0
            var i = 0
            val text = recordData.text
            if (text != null) {
                // For text "你,好" with words [你, 好], "你" takes the first score, "," keeps the
                // default color without advancing, and "好" takes the second score.
                for (c in text.toCharArray()) {
                    var color = defaultColor
                    if (i < resultSize) {
                        val w = result!![i]
                        // 仅当评测字与当前字一致时才前进到下一个评测字
                        if (w.text == c.toString()) {
                            val score = w.score.toInt()
                            val scoreObj = scoreConfig?.getScoreObj(score)
                            color = if (scoreConfig != null && scoreObj != null &&
                                !(darkTheme && scoreObj.color == "#2D363E")) {
                                scoreObj.color ?: defaultColor
                            } else {
                                defaultColor
                            }
                            i++
                        }
                    }
                    // Punctuation always gets the default color, even when it consumed a scored
                    // word above.
                    if (isPunctuation(c)) color = defaultColor
                    out.add(RecyclerFlowLayout.FlowData(text = c.toString(), textColor = color))
                }
            }
        }
        return out
    }
}
