/*
 * Abstract list adapter base for choice rows that tracks the clicked row and whether results are
 * shown; changing the selection clears stored results and redraws every row.
 */
package com.norrizo.core.adapter

import android.content.Context
import com.norrizo.BaseAdapter
import java.util.ArrayList
import java.util.HashMap

abstract class ChoiceBaseAdapter(ctx: Context,
                                 private val isAnalysis: Boolean,
                                 isExam: Boolean,
                                 answer: Int,
                                 private val titles: ArrayList<String>,
                                 ms: ArrayList<String>,
                                 private val baseImageUrl: String) : BaseAdapter<String>(ctx, ms) {

    private var exam: Boolean = false
    private var answer: Int = 0
    //存储点击的位置
    var selectedIndex = -1
    private var showResult = false
    /**
     * Callback for a chosen index; the default does nothing until a caller assigns one.
     */
    var clickBack: (index: Int) -> Unit = {}
    //存储答案结果
    private val resultMap = HashMap<Int, Boolean>()

    var isAnswered = false
        private set

    init {
        this.exam = isExam
        this.answer = answer
    }

    fun selectItem(index: Int) {
        updateSelection(index, false)
    }

    /**
     * Selecting a new index drops all stored results, so none outlive the selection they belonged
     * to.
     */
    fun updateSelection(index: Int, showResult: Boolean) {
        selectedIndex = index
        this.showResult = showResult
        resultMap.clear ()
        notifyDataSetChanged()
    }
}
