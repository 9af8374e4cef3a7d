/*
 * Runs an ordering exercise: options from the exercise's "|"-separated items are shown in a list,
 * and each tap copies the tapped option's label into the first empty slot of a result grid,
 * recording the option's 1-based position. initTemplate builds the layout, restores any saved
 * answer into the shared resLi/resPos slot lists, and then wires either the analysis view or the
 * two click handlers. After each change the slot positions are joined with "-", matched against
 * the accepted answers and saved. The option handler also sets submitMode, which decides what the
 * submit button does.
 */
package com.norrizo.core.fragment

import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.initPinyinLayout
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.Participle
import com.norrizo.comm.setGone
import com.norrizo.comm.postEvent
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.core.adapter.ChoicePxtAdapter
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import dialog.WordPopupHelper
import com.norrizo.view.AnalysisReView
import com.norrizo.view.MyGridView
import com.norrizo.view.MyListView
import com.norrizo.view.flow.RecyclerFlowLayout
import practice.PracticeHost
import util.AppState
import util.DensityUtil
import adapter.ResultGridAdapter

class PXTFragment : BaseTopicFragment() {
    
    /**
     * Only views that were found are stored, so an id that is absent is searched again on the next
     * call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Written only by the option click handler; while it stays 0 the submit click matches no
     * branch and does nothing.
     */
    private var submitMode = 0 // 0:隐藏 1:下一个 2:检查和下一个 3:完成
    
    /**
     * Returns null when the fragment has no view yet or the id is not in its hierarchy.
     */
    override fun getCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // 缓存未命中时从 Fragment 的根 View 中查找
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }
    
    override fun clearViewCache() {
        viewCache.clear()
    }
    
    /**
     * Clearing here stops the cache from returning views of a destroyed hierarchy after a new view
     * is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The submit handler passes this fresh instance to addTopic to append another round of the
     * exercise.
     */
    override fun newInstance(): BaseTopicFragment {
        return PXTFragment()
    }

    /**
     * Returns early without an exercise or context; each call appends another inflated copy to
     * contentLayout.
     */
    override fun initTemplate(model: Exercise?) {
        if (model == null) return
        val ctx = context ?: return
        val contentView = LayoutInflater.from(ctx).inflate(R.layout.fragment_topic_pxt, null)
        rootView().findViewById<LinearLayout>(R.id.contentLayout).addView(contentView)

        // 将 pxtContentLayout 的 minimumHeight 设为 contentLayout 的测量高度
        contentView.findViewById<ScrollView>(R.id.pxtScrollView).post {
            // Posting defers this until after layout, when contentLayout's measuredHeight is
            // known; read synchronously it could still be 0.
            val contentLayout = rootView().findViewById<LinearLayout>(R.id.contentLayout)
            contentView.findViewById<LinearLayout>(R.id.pxtContentLayout).minimumHeight = contentLayout.measuredHeight
        }

        // items[i] is the option numbered i+1; answers may hold several accepted orders, e.g.
        // "2-1-3|2-3-1", and any one of them counts as correct.
        val items = ArrayList<String>(model.items.split("|"))
        val answers = model.answer.split("|")

        // Parallel slot lists: resLi holds the label shown in each grid cell and resPos the option
        // number in that cell, with "" and 0 marking an empty slot.
        val resLi = arrayListOf<String>()
        val resPos = arrayListOf<Int>()

        val gAdapter = ResultGridAdapter(ctx, resLi)
        // A saved answer such as "3-1-2" fills resPos with 3, 1, 2 (a non-numeric part becomes 0)
        // and resLi with the parts of its formatted form.
        if (model.userAnswer != null) {
            val answer = model.userAnswer!!
            resLi.addAll(DensityUtil.formatAnswer(answer.ans).split("-"))
            resPos.addAll(answer.ans.split("-").map { it.toIntOrNull() ?: 0 })
        } else {
            // Without a saved answer there is one empty slot per participle group, or per item
            // when participles or their items are null.
            for (v in model.participles?.items ?: items) {
                resLi.add("")
            }
            for (v in model.participles?.items ?: items) {
                resPos.add(0)
            }
        }

        // AppState.latterList supplies the labels that the option click handler copies into resLi.
        val adapter = ChoicePxtAdapter(ctx, isAnalysis(), AppState.latterList, items, model.participles?.items,
            displayMode(), displayOption())

        contentView.findViewById<MyGridView>(R.id.pxtGridView).adapter = gAdapter
        contentView.findViewById<MyListView>(R.id.pxtListView).adapter = adapter

        // 完成按钮
        val submit = contentView.findViewById<TextView>(R.id.itemsPXTSubmit)
        submit.setOnClickListener {

            // Modes 1 and 2 both submit to a PracticeHost activity, reveal the result in the grid
            // and set notEdit; they differ in the flag passed to recordResult and in whether a new
            // round is always appended.
            when (submitMode){
                1->{ // 下一个
                    (activity as? PracticeHost)?.submitAnswer(userAnswer())
                    gAdapter.showResult(answers, model.userAnswer?.ans)
                    recordResult(true)
                    // In loop mode outside tests another round is appended; otherwise a NextEvent
                    // moves on.
                    if (mLoop && !isTestMode()) {
                        addTopic(newInstance())
                    }else{
                        postEvent(NextEvent())
                    }
                    model.notEdit = true
                }
                2->{ // 检查和下一个
                        (activity as? PracticeHost)?.submitAnswer(userAnswer())
                        gAdapter.showResult(answers, model.userAnswer?.ans)
                        recordResult(false)
                        model.notEdit = true
                        addTopic(newInstance())
                }
                // Mode 3 is set only in test mode and submits nothing here; it posts the events
                // that advance and end the test item.
                3->{// 完成
                    postEvent(NextEvent())
                    postEvent(TestItemEndEvent())
                }
            }

        }

        // 判断是否是复习状态
        if (isAnalysis()) {
            // Analysis mode shows the saved answer beside the accepted one and attaches no slot
            // click handlers.
            val analysisLayout: LinearLayout = contentView.findViewById(R.id.analysisLayout)
            analysisLayout.show2()
            gAdapter.showResult(answers, model.userAnswer?.ans)
            val analysisUser: TextView = contentView.findViewById(R.id.analysisUser)
            analysisUser.setTextOrHide(getString(R.string.user_answer))

            var correct = ""
            var user = ""

            if (model.participles == null || model.participles?.items.isNullOrEmpty()) {
                // 没有分词数据，使用拼接后的文本
                val splits = answers[0].split("-")
                // Builds text from the first accepted order, taking each item's part before "^"
                // and joining with "，" and a final "。"; parts after "^" are joined the same way
                // and appended after a "^". E.g. answers[0]="2-1" with items "B^b","A^a" gives
                // "B，A。^b，a。".
                for ((j, s) in splits.withIndex()) {
                    val split = if (j >= splits.size - 1) "\u3002" else "\uFF0C"
                    val split2 = items[s.toInt() - 1]
                    correct += "${split2.split("^")[0]}${split}"
                    if (split2.split("^").size > 1)
                        user += "${split2.split("^")[1]}${split}"
                }

                correct = if (user.isNotEmpty()) "$correct^${user}" else correct

                // 添加答案
                initPinyinLayout(context, contentView.findViewById<LinearLayout>(R.id.analysisCurrent), correct, isAnalysis(), true)
                contentView.findViewById<LinearLayout>(R.id.analysisCurrent).show2()
            } else {
                // 有分词数据，使用 RecyclerFlowLayout 展示
                val parts = mutableListOf<Participle>()
                // Concatenates the participle groups of the first accepted order in that order; an
                // index past the end is skipped, so "1-5" with three groups yields only group 1.
                model.participles?.items?.let { participleItems ->
                    for (s in answers[0].split("-")) {
                        if (s.toInt() - 1 < participleItems.size) {
                            parts.addAll(participleItems[s.toInt() - 1])
                        }
                    }
                    contentView.findViewById<RecyclerFlowLayout>(R.id.analysisCurrentFlowLayout).setData(
                        parts, isAnalysis(), displayFlag()
                    ) { v, d ->
                        WordPopupHelper.showFlowWordPopup(v, d, displayMode(), displayOption())
                    }
                    contentView.findViewById<RecyclerFlowLayout>(R.id.analysisCurrentFlowLayout).show2()
                }
            }

            // Shown only when both a counter and a saved answer exist.
            if (model.counter != null && model.userAnswer?.ans != null) {
                contentView.findViewById<TextView>(R.id.analysisInfo).text = String.format(
                    getString(R.string.analysis_answer_info),
                    timeFormatHsm(context, model.answerDur),
                    model.counter?.times.toString(),
                    "${model.counter?.accuracy}%")
                contentView.findViewById<TextView>(R.id.analysisInfo).show2()
            }
            // Needs reviews on the exercise or its participles plus canShowReviews; newlines in
            // the exercise reviews become <br>.
            if (!model.reviews.isNullOrEmpty() || !model.participles?.reviews.isNullOrEmpty()) {
                if (canShowReviews()) {
                    contentView.findViewById<TextView>(R.id.analysisMsg).show2()
                    contentView.findViewById<AnalysisReView>(R.id.analysisReView).show2()
                    contentView.findViewById<AnalysisReView>(R.id.analysisReView).setReviews(
                            model.reviews?.replace("\n", "<br>"),
                            model.participles?.reviews, displayFlag(), displayMode(), displayOption())
                }
            }
        } else {
            // Tapping a result cell empties it; resLi is passed as the parameter named answers and
            // the accepted answers as split.
            contentView.findViewById<MyGridView>(R.id.pxtGridView).setOnItemClickListener { av, v, position, id ->
                applyAnswerItemClick(
                    model,
                    this,
                    resLi,
                    resPos,
                    adapter,
                    gAdapter,
                    answers,
                    contentView,
                    av,
                    v,
                    position,
                    id
                )
            }
            adapter.setItemClickListener { position ->
                try {
                    // Taps are ignored once a submit has set notEdit, except in test mode.
                    if (!model.notEdit || isTestMode()) {
                        val item = AppState.latterList[position]
                        // A label already placed is ignored, so each option fills at most one
                        // slot, always the leftmost empty one.
                        if (!resLi.contains(item)) {
                            for ((i, v) in resLi.withIndex()) {
                                if (v == "") {
                                    resLi[i] = item
                                    resPos[i] = position + 1
                                    break
                                }
                            }
                            adapter.setItemSelected(position, true)
                            // Joins resPos with "-" and drops the trailing dash, e.g. [2,0,1]
                            // gives "2-0-1"; only an exact match with an accepted order scores 1.
                            var str = ""
                            for (v in resPos)
                                str += v.toString() + "-"
                            str = str.substring(0, str.lastIndex)
                            // 判断答案
                            var correct = 0
                            if (answers.contains(str))
                                correct = 1
                            saveUserAnswerWithCallback(model, str, correct)
                            // Outside tests a correct order sets mode 1, a full but wrong order
                            // mode 2, and any empty slot hides the button; in test mode a correct
                            // or full order sets mode 3.
                            if (!isTestMode()){
                                if (correct == 1){
                                    submitMode = 1
                                    contentView.findViewById<TextView>(R.id.itemsPXTSubmit).show2()
                                }else{
                                    if (resPos.contains(0)){
                                        contentView.findViewById<TextView>(R.id.itemsPXTSubmit).setGone()
                                    }else{
                                        submitMode = 2
                                        contentView.findViewById<TextView>(R.id.itemsPXTSubmit).show2()
                                    }
                                }
                            }else{
                                if (correct == 1) {
                                    submitMode = 3
                                    contentView.findViewById<TextView>(R.id.itemsPXTSubmit).show2()
                                }else{
                                    if (resPos.contains(0)){
                                        contentView.findViewById<TextView>(R.id.itemsPXTSubmit).setGone()
                                    }else{
                                        submitMode = 3
                                        contentView.findViewById<TextView>(R.id.itemsPXTSubmit).show2()
                                    }
                                }
                            }
                        }
                        // resLi backs the result grid adapter, so it is refreshed after every
                        // accepted tap.
                        gAdapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    companion object {
        /**
         * Clears the tapped grid cell in answers (resLi) and resPos, deselects the option that had
         * filled it, scores the new joined order against split and saves it, then hides the submit
         * button since a slot is now empty.
         */
        private fun PXTFragment.applyAnswerItemClick(exercise: Exercise,
                                                     pxtFragment: PXTFragment,
                                                     answers: ArrayList<String>,
                                                     resPos: ArrayList<Int>,
                                                     adapter: ChoicePxtAdapter,
                                                     gAdapter: ResultGridAdapter,
                                                     split: List<String>,
                                                     contentView: View,
                                                     av: AdapterView<*>?, v: View?, position: Int, id: Long){
            try {
                if (!exercise.notEdit || pxtFragment.isTestMode()) {
                    // The label must be read before the slot is cleared to find which option to
                    // deselect.
                    val index = AppState.latterList.indexOf(answers[position])
                    answers[position] = ""
                    resPos[position] = 0
                    adapter.setItemSelected(index, false)
                    gAdapter.notifyDataSetChanged()
                    var str = ""
                    for (v in resPos)
                        str += v.toString() + "-"
                    // Clearing the middle of [2,3,1] gives "2-0-1", which is scored and saved like
                    // any other order.
                    str = str.substring(0, str.lastIndex)
                    // 判断答案
                    var correct = 0
                    if (split.contains(str))
                        correct = 1
                    saveUserAnswerWithCallback(exercise, str, correct)
                    contentView.findViewById<TextView>(R.id.itemsPXTSubmit).setGone()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


}
