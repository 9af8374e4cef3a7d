/*
 * Runs one ordering exercise: the exercise's "|"-separated pieces are shuffled into a pool,
 * tapping a pool piece appends it to an answer row, and the answer row's joined text is checked
 * against each "|"-separated entry of the answer. Pieces are either plain strings kept in
 * exercise.tempContent or rows of Participle words kept in exercise.tempContentParticiple, chosen
 * by whether exercise.participles has items. The pool and answer-row adapters and their tap
 * handlers all read and write these shared lists. Each piece tap handler refreshes both adapters
 * so the two views stay in step, and saves the joined answer with a 1 or 0 grade.
 * SubmitClickListener grades once and sets notEdit, after which the same button moves on. In
 * analysis mode no pool is set up; the answer row shows the rebuilt saved answer, followed by the
 * accepted orders, timing and accuracy figures, and reviews.
 */
package com.norrizo.core.fragment

import com.norrizo.comm.timeFormatHsm
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.Participle
import com.norrizo.comm.getFragmentColor
import com.norrizo.comm.setGone
import com.norrizo.comm.normalizeText
import com.norrizo.comm.postEvent
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import dialog.WordPopupHelper
import com.norrizo.view.AnalysisReView
import com.norrizo.view.flow.RecyclerFlowLayout
import com.norrizo.view.flowlayout.FlowLayout
import com.norrizo.view.flowlayout.FlowAdapter
import com.norrizo.view.flowlayout.TagFlowLayout
import com.norrizo.core.PracticeActivity
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import app.drawable.DrawableHelper
import host.PracticeHost
import util.DensityUtil
import com.norrizo.comm.listener.NoDoubleClickListener

/**
 * Everything is built in initTemplate; the nested listeners and adapters keep the exercise, the
 * inflated root and the accepted answers, so their handlers work on the same state.
 */
class ZJTFragment : BaseTopicFragment() {

    /**
     * Handles the submit button, which has two roles: the first press grades and locks the
     * exercise, and later presses, or any press in exam mode, advance to the next item.
     */
    private class SubmitClickListener(
        private val exercise: Exercise,
        private val fragment: ZJTFragment,
        private val answers: List<String>,
        private val root: View
    ) : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
            // Once graded, or always in exam mode, the button only moves on: it posts the
            // next-item and item-end events and notifies the host with this topic's index, without
            // grading again.
            if (exercise.notEdit || fragment.isExamMode()) {
                postEvent(NextEvent())
                postEvent(TestItemEndEvent())
                (fragment.activity as? PracticeHost)?.notifyTopicState(fragment.topicIndex())
                return
            }
            // Locks the item before grading, so the piece tap handlers ignore later taps, since
            // they return early when notEdit is set outside exam mode.
            exercise.notEdit = true

            // Participle rows take precedence: if any row was picked, the joined Participle texts
            // form the answer; otherwise the picked plain strings are joined. For example rows
            // [[我],[是,学生]] give "我是学生".
            val reportStr: String = if (!exercise.tempContentParticiple.isNullOrEmpty()) {
                val sb = StringBuilder()
                exercise.tempContentParticiple?.forEach { arr -> arr.forEach { sb.append(it.t ?: "") } }
                sb.toString()
            } else {
                val sb = StringBuilder()
                exercise.tempContent.forEach { sb.append(it) }
                sb.toString()
            }
            val reported: Int
            // The joined text must equal one whole entry of the "|"-split answer; with answer
            // "我是学生|学生是我" both orders grade as 1.
            if (answers.contains(reportStr)) {
                // A correct item is added again through createFragment only when isRepeatCorrect
                // is on.
                if (fragment.isRepeatCorrect() && !fragment.isExamMode()) {
                    fragment.addTopic(fragment.createFragment())
                }
                reported = 1
            } else {
                // A wrong item is always added again as a new topic built by createFragment.
                if (!fragment.isExamMode()) {
                    fragment.addTopic(fragment.createFragment())
                }
                reported = 0
            }

            // Reports the grade to the base class, then refreshes the activity's progress and the
            // host's state for this topic index.
            fragment.onAnswerResult(reported == 1)
            val activity = fragment.activity as? PracticeActivity
            activity?.refreshProgress()
            (fragment.activity as? PracticeHost)?.notifyTopicState(fragment.topicIndex())

            // Redraws the answer row, whose adapters pick their style from notEdit and
            // userAnswer.res; the button text then switches to next, matching its new role.
            val tagFlowLayout = root.findViewById(R.id.contentZJTFlowLayout) as TagFlowLayout
            tagFlowLayout.adapter.notifyDataChanged()
            (root.findViewById(R.id.itemsZJTSubmit) as TextView).text = fragment.getText(R.string.next)
        }
    }

    /**
     * Adapter for the pool of plain string pieces. Tapping a piece toggles it in or out of
     * tempContent. Pieces with the same text are told apart by their order in the pool, so each
     * one shows and toggles on its own.
     */
    private class WordTagAdapter(
        private val items: List<String>,
        private val fragment: ZJTFragment,
        private val padding: Int,
        private val exercise: Exercise,
        private val root: View,
        private val answers: List<String>
    ) : FlowAdapter<String>(items) {

        /**
         * Counts duplicates so equal strings map to pool positions in order: when tempContent
         * holds n copies of s, the first n copies of s in the pool count as chosen. With pool
         * ["的","我","的"] and tempContent ["的"], position 0 is chosen (1 > 0) and position 2 is not
         * (1 > 1 fails).
         */
        private fun isChosen(position: Int, s: String): Boolean =
            exercise.tempContent.count { it == s } > items.subList(0, position).count { it == s }

        /**
         * Builds one pool piece; its style and click handler read tempContent when they run, so
         * the redraw after any tap shows the new picks.
         */
        override fun getView(parent: FlowLayout, position: Int, s: String): View {
            val textView = TextView(fragment.getContext())
            textView.setPadding(padding, padding, padding, padding)
            textView.textSize = 17f
            textView.text = s

            // Analysis mode always draws the unchosen style.
            if (!isChosen(position, s) || fragment.isAnalysis()) {
                textView.setTextColor(fragment.getFragmentColor(R.color.color_006D8B))
                textView.background = DrawableHelper.roundedSolid("#FFFFFF", DensityUtil.dpToPx(13f).toFloat())
            } else {
                textView.setTextColor(fragment.getFragmentColor(R.color.color_B6C5CA))
                textView.background = DrawableHelper.roundedSolid("#E5E9EB", DensityUtil.dpToPx(13f).toFloat())
            }

            // In analysis the pool pieces get no click handler.
            if (!fragment.isAnalysis()) {
                textView.setOnClickListener {
                    // Taps do nothing after grading unless in exam mode, where the answer stays
                    // editable.
                    if (exercise.notEdit && !fragment.isExamMode()) return@setOnClickListener
                    // Adds or removes one copy of s; remove drops the first equal string, so what
                    // changes is the count that isChosen reads.
                    if (!isChosen(position, s)) {
                        textView.setTextColor(fragment.getFragmentColor(R.color.color_B6C5CA))
                        textView.background = DrawableHelper.roundedSolid("#E5E9EB", DensityUtil.dpToPx(13f).toFloat())
                        exercise.tempContent.add(s)
                    } else {
                        textView.setTextColor(fragment.getFragmentColor(R.color.color_006D8B))
                        textView.background = DrawableHelper.roundedSolid("#FFFFFF", DensityUtil.dpToPx(13f).toFloat())
                        exercise.tempContent.remove(s)
                    }

                    // Both flows are refreshed: the answer row shows the new tempContent order and
                    // the pool recomputes isChosen for every position.
                    val contentView = root.findViewById(R.id.contentZJTFlowLayout) as TagFlowLayout
                    contentView.adapter.notifyDataChanged()
                    val itemsView = root.findViewById(R.id.itemsZJTFlowLayout) as TagFlowLayout
                    itemsView.adapter.notifyDataChanged()

                    val report = StringBuilder()
                    exercise.tempContent.forEach { report.append(it) }
                    val rs = report.toString()
                    val correct = answers.contains(rs)

                    // Submit appears only when the pick count equals the pool size, so in this
                    // adapter a partial order cannot be submitted.
                    if (exercise.tempContent.size != items.size) {
                        val submit = root.findViewById(R.id.itemsZJTSubmit) as TextView
                        submit.setGone()
                    } else {
                        val submit = root.findViewById(R.id.itemsZJTSubmit) as TextView
                        submit.show2()
                    }

                    // The answer is saved on every tap with its current grade, so a partial order
                    // is saved with 0 unless it already equals an accepted entry.
                    saveUserAnswerWithCallback(exercise, rs, if (correct) 1 else 0)
                }
            }

            return textView
        }
    }

    private class WriteClickListener(
        private val exercise: Exercise,
        private val fragment: ZJTFragment
    ) : NoDoubleClickListener() {
        /**
         * Opens the handwriting view with the SVG stroke data when the exercise has it, otherwise
         * with the plain answer text.
         */
        override fun onNoDoubleClick(v: View?) {
            val svgData = exercise.svgData
            if (svgData != null) {
                fragment.showSvgWriting(svgData)
            } else {
                fragment.showWriting(exercise, exercise.answer)
            }
        }
    }

    /**
     * Keeps the exercise area at least as tall as the parent's content area; it reads
     * measuredHeight, so it must run after layout, which is why initTemplate posts it.
     */
    private fun syncMinHeight(view: View, fragment: ZJTFragment) {
        val contentLayout = view.findViewById(R.id.zjtContentLayout) as LinearLayout
        contentLayout.minimumHeight = (fragment.parentView().findViewById(R.id.contentLayout) as LinearLayout).measuredHeight
    }

    /** Splits text into pieces from the start, taking the longest piece that matches at each point. */
    private fun splitByPieces(text: String, pieces: List<String>): List<String> {
        // Characters that start no piece gather in pending and are joined to the front of the next
        // matched piece, and leftovers at the end become a last part. With pieces ["ab"] and text
        // "xabyz" the result is ["xab", "yz"]. Empty pieces are filtered out because they would
        // match at every point without moving i, and empty text gives an empty list.
        val result = ArrayList<String>()
        val pending = StringBuilder()
        var i = 0
        while (i < text.length) {
            // Taking the longest match keeps a piece that is a prefix of another from cutting it
            // short: with pieces ["学","学生"], the text "学生" gives ["学生"] rather than a split after
            // "学".
            val piece = pieces.filter { it.isNotEmpty() && text.startsWith(it, i) }.maxByOrNull { it.length }
            if (piece == null) {
                pending.append(text[i])
                i++
            } else {
                result.add(pending.toString() + piece)
                pending.setLength(0)
                i += piece.length
            }
        }
        if (pending.isNotEmpty()) result.add(pending.toString())
        return result
    }

    /**
     * Gives SubmitClickListener a fresh copy of this exercise type to add as a new topic.
     */
    override fun createFragment(): BaseTopicFragment = ZJTFragment()

    override fun initTemplate(exercise: Exercise?) {
        // Builds nothing when there is no context or no exercise.
        context ?: return
        if (exercise == null) return

        // Inflated without a parent and added to the base's content area by hand.
        @SuppressLint("InflateParams")
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_zjt, null)
        val contentLayout = parentView().findViewById(R.id.contentLayout) as LinearLayout
        contentLayout.addView(view)

        // Posted so the parent's content area has been measured before its height is copied.
        view.findViewById<ScrollView>(R.id.zjtScrollView).post { syncMinHeight(view, this) }

        exercise.answer = normalizeText(exercise.answer)
        exercise.items = normalizeText(exercise.items)

        val participleItems = exercise.participles?.items
        val hasParticipleItems = !participleItems.isNullOrEmpty()

        // Each "|"-separated entry is one accepted full order; a joined answer must equal one of
        // them exactly.
        val answers = exercise.answer.split("|")

        // Both lists are created if missing and then emptied unless the item was already graded,
        // so each ungraded render starts with no piece chosen.
        if (exercise.tempContent == null) exercise.tempContent = ArrayList()
        if (exercise.tempContentParticiple == null) exercise.tempContentParticiple = ArrayList()
        if (!exercise.notEdit || isAnalysis()) {
            exercise.tempContentParticiple?.clear()
            exercise.tempContent.clear()
        }

        // The pool is reshuffled on every render, so positions differ between renders;
        // WordTagAdapter matches picks by text count rather than by a stored position.
        val items = exercise.items.split("|").shuffled()

        run {
            if (!isAnalysis()) {
                // Outside analysis, submit shows for a graded item, where it moves on, or when
                // every piece is already picked.
                if (exercise.notEdit || exercise.tempContent.size == items.size) {
                    val submit = view.findViewById(R.id.itemsZJTSubmit) as TextView
                    submit.show2()
                } else {
                    val submit = view.findViewById(R.id.itemsZJTSubmit) as TextView
                    submit.setGone()
                }
            } else {
                if (exercise.tempContent.isNotEmpty() && exercise.tempContentParticiple?.isNotEmpty() == true) {
                    return@run
                }

                // Rebuild the user's saved answer into its selected pieces
                if (exercise.userAnswer?.ans != null) {
                    // The saved answer is one joined string. Splitting it by the known piece texts
                    // gives the pieces back in answer order. For example, pieces ["我", "是学生"]
                    // and answer "是学生我" give ["是学生", "我"].
                    val k = exercise.userAnswer?.ans ?: ""
                    // In participle mode each split part is turned back into the row whose joined
                    // text equals it; a part that equals several rows adds each of them.
                    if (hasParticipleItems) {
                        val arrays = exercise.participles?.items
                        // Each part is matched against every row by its joined text.
                        val parts = splitByPieces(k.trim(), arrays.orEmpty().map { row -> row.joinToString("") { it.t ?: "" } })
                        parts.forEach { part ->
                            arrays?.forEach { row ->
                                val rowSb = StringBuilder()
                                row.forEach { word -> rowSb.append(word.t ?: "") }
                                if (rowSb.toString() == part) {
                                    exercise.tempContentParticiple?.add(row)
                                }
                            }
                        }
                    } else {
                        // Pieces are read from the start, taking the longest piece text that
                        // matches at each point.
                        splitByPieces(k.trim(), items).forEach { s ->
                            if (s.isNotEmpty()) exercise.tempContent.add(s)
                        }
                    }
                } else {
                    // With no saved answer, analysis shows every piece: the participle rows in
                    // their stored order, or the shuffled plain pool.
                    if (hasParticipleItems) {
                        participleItems?.let { exercise.tempContentParticiple?.addAll(it) }
                    } else {
                        items.forEach { exercise.tempContent.add(it) }
                    }
                }
            }
        }

        // A graded item shows next on the button, the same text SubmitClickListener sets after
        // grading.
        if (exercise.notEdit) {
            (view.findViewById(R.id.itemsZJTSubmit) as TextView).text = getText(R.string.next)
        }

        val submitClickListener = SubmitClickListener(exercise, this, answers, view)
        (view.findViewById(R.id.itemsZJTSubmit) as TextView).setOnClickListener(submitClickListener)
        val writeClickListener = WriteClickListener(exercise, this)
        val fragment = this

        // padding10 holds 14dp and pads plain-text pieces; padding5 pads participle rows, doubled
        // on the left and right.
        val padding10 = DensityUtil.dpToPx(14f)
        val padding5 = DensityUtil.dpToPx(5f)

        val contentFlow = (view.findViewById(R.id.contentZJTFlowLayout) as TagFlowLayout).apply { setItemMargin(5f) }
        (view.findViewById(R.id.itemsZJTWrite) as TextView).setOnClickListener(writeClickListener)

        if (hasParticipleItems) {
            // Answer row for participle mode: one RecyclerFlowLayout per picked row, in pick
            // order, built over tempContentParticiple itself, so notifyDataChanged shows each
            // change.
            contentFlow.adapter = object : FlowAdapter<ArrayList<Participle>>(exercise.tempContentParticiple) {
                override fun getView(parent: FlowLayout, position: Int, s: ArrayList<Participle>): View {
                    val flow = RecyclerFlowLayout(parent.context)
                    flow.setPadding(padding5 * 2, padding5, padding5 * 2, padding5)
                    flow.setNoHighLight(true)
                    val hskLevel = fragment.isAnalysis()
                    val isFive = fragment.isShowPinyin()
                    flow.setData(
                        s,
                        hskLevel,
                        isFive
                    ) { ww, td ->
                        WordPopupHelper.showFlowWordPopup(ww, td, fragment.wordSource(), fragment.wordSourceId())
                    }
                    flow.setTextColor(fragment.getFragmentColor(R.color.color_006D8B))

                    // After grading outside exam mode, a row takes one filled background for res 0
                    // and another for res 1, with white text; with any other res it keeps the
                    // default look. Ungraded rows get a white background.
                    if (exercise.notEdit && !fragment.isExamMode()) {
                        if (exercise.userAnswer?.res == 0) {
                            flow.setTextOrLineColor(Color.WHITE)
                            flow.setBackground(DrawableHelper.roundedSolid("#F76B7B", DensityUtil.dpToPx(13f).toFloat()))
                        } else if (exercise.userAnswer?.res == 1) {
                            flow.setTextOrLineColor(Color.WHITE)
                            flow.setBackground(DrawableHelper.roundedSolid("#5CD47A", DensityUtil.dpToPx(13f).toFloat()))
                        }
                    } else {
                        flow.setBackground(DrawableHelper.roundedSolid("#FFFFFF", DensityUtil.dpToPx(13f).toFloat()))
                    }

                    var curContent = ""
                    exercise.tempContentParticiple?.forEach { lst ->
                        lst.forEach { word -> curContent += (word.t ?: "") }
                    }

                    if (!fragment.isAnalysis()) {
                        flow.setOnClickListener(View.OnClickListener {
                            // Tapping a picked row removes it, and the pool's redraw then shows
                            // that row as unchosen again.
                            if (exercise.notEdit && !fragment.isExamMode()) return@OnClickListener
                            if (exercise.tempContentParticiple?.contains(s) == true) {
                                exercise.tempContentParticiple?.remove(s)
                            }

                            val contentView = view.findViewById(R.id.contentZJTFlowLayout) as TagFlowLayout
                            contentView.adapter.notifyDataChanged()
                            val itemsView = view.findViewById(R.id.itemsZJTFlowLayout) as TagFlowLayout
                            itemsView.adapter.notifyDataChanged()

                            var report = ""
                            exercise.tempContentParticiple?.forEach { row ->
                                row.forEach { word -> report += word.t ?: "" }
                            }
                            // The grade is recomputed from the rows that are left and saved on
                            // this tap.
                            val correct = answers.contains(report)

                            val allParticiples = exercise.participles?.items
                            if (allParticiples == null || exercise.tempContent.size != allParticiples.size) {
                                val submit = view.findViewById(R.id.itemsZJTSubmit) as TextView
                                submit.setGone()
                            } else {
                                val submit = view.findViewById(R.id.itemsZJTSubmit) as TextView
                                submit.show2()
                            }

                            saveUserAnswerWithCallback(exercise, report, if (correct) 1 else 0)
                        })
                    }

                    return flow
                }
            }
        } else {
            // Answer row for plain mode, built over tempContent itself, so pick order is display
            // order.
            contentFlow.adapter = object : FlowAdapter<String>(exercise.tempContent) {
                override fun getView(parent: FlowLayout, position: Int, s: String): View {
                    val textView = TextView(context)
                    textView.setPadding(padding10, padding10, padding10, padding10)
                    textView.textSize = 17f
                    textView.setTextColor(fragment.getFragmentColor(R.color.color_006D8B))
                    // Graded items outside exam mode use the res 0 or res 1 background as in
                    // participle mode; ungraded ones stay white.
                    if (exercise.notEdit && !fragment.isExamMode()) {
                        if (exercise.userAnswer?.res == 0) {
                            textView.setTextColor(Color.WHITE)
                            textView.background = DrawableHelper.roundedSolid("#F76B7B", DensityUtil.dpToPx(13f).toFloat())
                        } else if (exercise.userAnswer?.res == 1) {
                            textView.setTextColor(Color.WHITE)
                            textView.background = DrawableHelper.roundedSolid("#5CD47A", DensityUtil.dpToPx(13f).toFloat())
                        }
                    } else {
                        textView.background = DrawableHelper.roundedSolid("#FFFFFF", DensityUtil.dpToPx(13f).toFloat())
                    }

                    textView.text = s

                    var curContent = ""
                    exercise.tempContent.forEach { curContent += it }

                    if (!fragment.isAnalysis()) {
                        textView.setOnClickListener(View.OnClickListener {
                            if (exercise.notEdit && !fragment.isExamMode()) return@OnClickListener
                            val text = textView.text.toString()
                            // Removes the first pick equal to the tapped text; the pool's isChosen
                            // then counts one fewer copy.
                            if (exercise.tempContent.contains(text)) {
                                exercise.tempContent.remove(text)
                            }

                            val contentView = view.findViewById(R.id.contentZJTFlowLayout) as TagFlowLayout
                            contentView.adapter.notifyDataChanged()
                            val itemsView = view.findViewById(R.id.itemsZJTFlowLayout) as TagFlowLayout
                            itemsView.adapter.notifyDataChanged()

                            var report = ""
                            exercise.tempContent.forEach { report += it }
                            val correct = answers.contains(report)

                            // Submit stays hidden until the pick count is back to the full pool
                            // size.
                            if (exercise.tempContent.size != items.size) {
                                val submit = view.findViewById(R.id.itemsZJTSubmit) as TextView
                                submit.setGone()
                            } else {
                                val submit = view.findViewById(R.id.itemsZJTSubmit) as TextView
                                submit.show2()
                            }

                            saveUserAnswerWithCallback(exercise, report, if (correct) 1 else 0)
                        })
                    }

                    return textView
                }
            }
        }

        run {
            // The rest of this block only builds the analysis panel.
            if (!isAnalysis()) return@run

            val analysisEmpty = view.findViewById(R.id.analysisEmptyView) as androidx.legacy.widget.Space
            analysisEmpty.show2()
            val analysisLayout = view.findViewById(R.id.analysisLayout) as LinearLayout
            analysisLayout.show2()

            // A correct answer with a single possible order needs no solution shown
            if (exercise.userAnswer?.res != 1 || answers.size > 1) {
                // Without answer_indexs the accepted orders are shown as text, one per line, by
                // turning each "|" into <br> for the HTML string.
                if (exercise.answer_indexs.isNullOrEmpty()) {
                    val analysisUser = view.findViewById(R.id.analysisUser) as TextView
                    analysisUser.setHtmlText(String.format(getString(R.string.analysis_success), exercise.answer.replace("|", "<br>"))
                    )
                } else {
                    (view.findViewById(R.id.analysisUser) as TextView).text = getString(R.string.correct_answer)
                    // Each entry of answer_indexs lists participle row indexes for one accepted
                    // order; with several orders each line gets a number prefix, so [[1,0],[0,1]]
                    // gives "1. " + row 1 + row 0, then "2. " + row 0 + row 1.
                    val amount = exercise.answer_indexs?.size ?: 0
                    exercise.answer_indexs?.forEachIndexed { i, item ->
                        val aItems = ArrayList<Participle>()
                        if (amount > 1) {
                            val sb = StringBuilder()
                            sb.append(i + 1)
                            sb.append(". ")
                            aItems.add(Participle(sb.toString()))
                        }
                        // Indexes past the end of participles.items are skipped instead of
                        // throwing.
                        item.forEach { number ->
                            if ((exercise.participles?.items?.size ?: 0) > number) {
                                exercise.participles?.items?.get(number)?.let { aItems.addAll(it) }
                            }
                        }

                        // Each accepted order gets its own flow line in analysisCurrent, drawn
                        // with the colour passed to setData.
                        val sFlow = RecyclerFlowLayout(view.context)
                        (view.findViewById(R.id.analysisCurrent) as LinearLayout).addView(sFlow)
                        sFlow.setData(
                            aItems,
                            isAnalysis(),
                            isShowPinyin(),
                            Color.parseColor("#23BD4A")
                        ) { ww, td ->
                            WordPopupHelper.showFlowWordPopup(ww, td, wordSource(), wordSourceId())
                        }
                    }
                    (view.findViewById(R.id.analysisCurrent) as LinearLayout).show2()
                }

                (view.findViewById(R.id.analysisUser) as TextView).show2()
            }

            // Timing and accuracy are shown only when counter stats exist and an answer was saved;
            // accuracy is printed with a percent sign after the number.
            if (exercise.counter != null && exercise.userAnswer?.ans != null) {
                (view.findViewById(R.id.analysisInfo) as TextView).text = String.format(
                    getString(R.string.analysis_answer_info),
                    timeFormatHsm(context, exercise.answerDur),
                    exercise.counter?.times.toString(),
                    exercise.counter?.accuracy.toString() + "%"
                )
                (view.findViewById(R.id.analysisInfo) as TextView).show2()
            }

            // Reviews are considered when there is review text or there are participle references;
            // review newlines become <br> for HTML.
            if (exercise.reviews?.isEmpty() == false || exercise.participles?.references?.isNotEmpty() == true) {
                // Returning here only ends the analysis block, since the reviews are its last
                // step.
                if (!isShowReviews()) return@run

                (view.findViewById(R.id.analysisMsg) as TextView).show2()
                (view.findViewById(R.id.analysisReView) as AnalysisReView).show2()
                (view.findViewById(R.id.analysisReView) as AnalysisReView).setReviews(
                    exercise.reviews?.replace("\n", "<br>"),
                    exercise.participles?.references,
                    isShowPinyin(),
                    wordSource(),
                    wordSourceId()
                )
            }
        }

        // Outside analysis the pool is set up; in analysis it gets no adapter.
        if (!isAnalysis()) {
            (view.findViewById(R.id.itemsZJTFlowLayout) as TagFlowLayout).setItemMargin(5f)
            (view.findViewById(R.id.itemsZJTFlowLayout) as TagFlowLayout).show2()

            // Participle pool: each row of participles.items is one piece, drawn in the chosen
            // style while tempContentParticiple contains it.
            if (hasParticipleItems) {
                participleItems?.let { lst ->
                    (view.findViewById(R.id.itemsZJTFlowLayout) as TagFlowLayout).adapter = object : FlowAdapter<ArrayList<Participle>>(lst) {
                        override fun getView(parent: FlowLayout, position: Int, s: ArrayList<Participle>): View {
                            val flow = RecyclerFlowLayout(parent.context)
                            flow.setPadding(padding5 * 2, padding5, padding5 * 2, padding5)
                            val hskLevel = fragment.isAnalysis()
                            val isFive = fragment.isShowPinyin()
                            flow.setData(
                                s,
                                hskLevel,
                                isFive
                            ) { ww, td ->
                                WordPopupHelper.showFlowWordPopup(ww, td, wordSource(), wordSourceId())
                            }

                            // A row counts as picked when tempContentParticiple contains an equal
                            // list.
                            if (exercise.tempContentParticiple?.contains(s) == true && !isAnalysis()) {
                                flow.setTextColor(fragment.getFragmentColor(R.color.color_B6C5CA))
                                flow.setBackground(DrawableHelper.roundedSolid("#E5E9EB", DensityUtil.dpToPx(13f).toFloat()))
                            } else {
                                flow.setTextColor(fragment.getFragmentColor(R.color.color_006D8B))
                                flow.setBackground(DrawableHelper.roundedSolid("#FFFFFF", DensityUtil.dpToPx(13f).toFloat()))
                            }

                            if (!isAnalysis()) {
                                flow.setOnClickListener(View.OnClickListener {
                                    if (exercise.notEdit && !fragment.isExamMode()) return@OnClickListener
                                    // Toggles the row in or out of the picks; an added row goes to
                                    // the end, so the answer row keeps tap order.
                                    if (exercise.tempContentParticiple?.contains(s) == true) {
                                        flow.setTextColor(fragment.getFragmentColor(R.color.color_006D8B))
                                        flow.setBackground(DrawableHelper.roundedSolid("#FFFFFF", DensityUtil.dpToPx(13f).toFloat()))
                                        exercise.tempContentParticiple?.remove(s)
                                    } else {
                                        flow.setTextColor(fragment.getFragmentColor(R.color.color_B6C5CA))
                                        flow.setBackground(DrawableHelper.roundedSolid("#E5E9EB", DensityUtil.dpToPx(13f).toFloat()))
                                        exercise.tempContentParticiple?.add(s)
                                    }

                                    val contentView = view.findViewById(R.id.contentZJTFlowLayout) as TagFlowLayout
                                    contentView.adapter.notifyDataChanged()
                                    val itemsView = view.findViewById(R.id.itemsZJTFlowLayout) as TagFlowLayout
                                    itemsView.adapter.notifyDataChanged()

                                    var report = ""
                                    exercise.tempContentParticiple?.forEach { row ->
                                        row.forEach { word -> report += word.t ?: "" }
                                    }

                                    val correct = answers.contains(report)
                                    // Submit appears only when all rows of the pool are picked.
                                    if (exercise.tempContentParticiple?.size != lst.size) {
                                        val submit = view.findViewById(R.id.itemsZJTSubmit) as TextView
                                        submit.setGone()
                                    } else {
                                        val submit = view.findViewById(R.id.itemsZJTSubmit) as TextView
                                        submit.show2()
                                    }

                                    // As in the plain pool, the joined answer is saved on every
                                    // tap with its current grade.
                                    saveUserAnswerWithCallback(exercise, report, if (correct) 1 else 0)
                                })
                            }

                            return flow
                        }
                    }
                }
            } else {
                (view.findViewById(R.id.itemsZJTFlowLayout) as TagFlowLayout).adapter = WordTagAdapter(
                    items,
                    this,
                    padding10,
                    exercise,
                    view,
                    answers
                )
            }
        }
    }
}
