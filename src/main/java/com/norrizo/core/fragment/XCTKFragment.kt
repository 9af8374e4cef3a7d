/*
 * Runs a fill-in-the-blank exercise. The subject text is split into word cells and blank cells in
 * a PinyinLayout, and the exercise items become shuffled option cards in a FlowLayout. Tapping an
 * option writes its hanzi and pinyin into currentItem, the blank being answered. Tapping a filled
 * blank empties it again, and every such change rebuilds and saves the dash-separated answer
 * string. View tags link the two panels: a blank's position among blanks, the unshuffled option
 * index it holds, and that option's place in optionViews. Submitting scores the string against
 * each "|"-separated accepted answer, then moves on or opens a fresh instance for analysis, where
 * no taps are accepted.
 */
package com.norrizo.core.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.*
import com.norrizo.core.view.FlowLayout
import com.norrizo.core.view.PinyinLayout
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import com.norrizo.view.AnalysisReView
import app.base.PracticeActivity2
import dialog.ViewAnimations
import java.util.regex.Pattern

class XCTKFragment : BaseTopicFragment() {

    /**
     * Set to true only by onSubmitClicked. Once it is true, both click listeners and any further
     * submit tap return at once, so the exercise is locked after one submission. It is cleared
     * again only when showExercise catches an exception.
     */
    private var submitted = false
    private var highLight = false

    /**
     * The blank that the next option tap fills. Tapping a blank sets it. After each fill it moves
     * on to the next empty blank. If it is still null when an option is tapped, it defaults to the
     * first selectable item.
     */
    var currentItem: FlowLayout.Item? = null

    /**
     * Cache used by findCachedView, keyed by view id. It is emptied in onDestroyView, so no entry
     * outlives the view hierarchy it was found in.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Word and blank cells in subject order, built by showExercise and laid out by
     * layoutSubjectItems. The delayed restore of a saved answer walks this list to refill blanks
     * by their blank_item_index tag.
     */
    val subjectViews = ArrayList<View>()
    /**
     * Option cards built from the items list, then shuffled. Each card's blank_option_index tag
     * keeps its unshuffled index. Its position in this list is what a blank's
     * blank_option_item_index tag points to.
     */
    private val optionViews = ArrayList<View>()
    /**
     * The subject layout items that carry blank_item_index, in layout order. The list is rebuilt
     * after each posted layout pass and drives blank-to-blank navigation and background refreshes.
     */
    val selectableItems = ArrayList<FlowLayout.Item>()

    /**
     * 查找下一个空选项（优先当前位置之后，找不到则找之前的空白）
     */
    private fun findNextBlankItem(): FlowLayout.Item? {
        // The first empty blank anywhere in the list. It is the fallback result when nothing empty
        // follows the current blank.
        var firstBlank: FlowLayout.Item? = null
        // Stays 0 when currentItem is null or not in the list, so the forward search then starts
        // after the first blank.
        var currentIndex = 0
        selectableItems.forEachIndexed { index, item ->
            if (firstBlank == null &&
                (item.view.findViewById<TextView>(R.id.tktWordCardTextView).text == ""
                        || item.view.findViewById<TextView>(R.id.tktWordCardTextView).text == null)
            ) {
                firstBlank = item
            }
            if (item == currentItem) {
                currentIndex = index
            }
        }
        // Example: with three blanks and currentItem at index 2, nothing can follow it. The search
        // wraps to the first empty blank, or returns null when every blank is filled.
        if (currentIndex == selectableItems.size - 1) {
            return firstBlank
        }
        // Example: blanks at indices 0 to 3, current at 1, blank 2 filled and blank 3 empty gives
        // blank 3. If blanks 2 and 3 are both filled, the result falls back to firstBlank, such as
        // blank 0 when it is empty.
        for (i in 0..selectableItems.size - 1) {
            val item = selectableItems[i]
            if (i > currentIndex
                && item.view.findViewById<TextView>(R.id.tktWordCardTextView).text == ""
                || item.view.findViewById<TextView>(R.id.tktWordCardTextView).text == null
            ) {
                return item
            }
        }
        return firstBlank
    }

    /**
     * Builds the answer string from the blanks as they are now and saves it with a score. Each
     * accepted answer in answerList is tried in turn until one matches. The string itself is the
     * same on every try, but exercise.answerIndex ends on the matching alternative, or on the last
     * one if none matches. Example: answerList ["2-1", "1-2"] with blanks holding options 1 and 2
     * gives "1-2". The first try fails and the second matches, so answerIndex is 1 and the score
     * is 1.
     */
    private fun saveUserAnswers(view: View, answerList: List<String>) {
        var answer = ""
        var submitEnable = true
        answerList.forEachIndexed { index, s ->
            if (answer.isEmpty() || submitEnable != true) {
                answer = s
                exercise?.answerIndex = index
                // The expected 1-based option numbers, one per blank, indexed by each blank's
                // blank_item_index tag.
                val ans = answer.split("-")
                var ans2 = ""
                submitEnable = true
                view.findViewById<PinyinLayout>(R.id.subjectLayout).items.forEachIndexed { i, item ->
                    if (isAnswerItem(item)) {
                        if (item.view.getTag(R.id.blank_word_index) != null) {
                            // blank_word_index holds the 0-based unshuffled option index, so
                            // adding 1 gives the option number used in answer strings.
                            ans2 += "-" + (item.view.getTag(R.id.blank_word_index).toString().toInt() + 1)
                            if ((item.view.getTag(R.id.blank_word_index).toString()
                                    .toInt() + 1) != ans[item.view.getTag(R.id.blank_item_index).toString().toInt()].toInt()
                            ) {
                                submitEnable = false
                            }
                        } else {
                            // An empty blank is recorded as 0 and makes this alternative count as
                            // wrong.
                            submitEnable = false
                            ans2 += "-0"
                        }
                    }
                }
                // Every entry was prefixed with a dash, so the leading one is dropped; for example
                // "-1-2" becomes "1-2".
                if (ans2.startsWith("-"))
                    ans2 = ans2.substring(1)
                answer = ans2
            }
        }


        // The score is 1 only when the last alternative tried matched every blank.
        saveUserAnswerWithCallback(exercise, answer, if (submitEnable) 1 else 0, 0, answerCallback)
    }

    /**
     * Returns true as soon as one blank lacks a blank_word_index tag, and a subject with no blanks
     * yields false. The result decides whether the submit bar slides in or out, and whether a tap
     * on an unchecked option is acted on.
     */
    fun hasUnfilledItem(view: View): Boolean {
        val subjectLayout =
            view.findViewById<PinyinLayout>(R.id.subjectLayout)
        for (item in subjectLayout.items) {
            // 跳过非答题项
            if (!isAnswerItem(item)) {
                continue
            }
            // 跳过已填项
            if (item.view.getTag(R.id.blank_word_index) != null) {
                continue
            }
            // 找到未填的点击选项
            return true
        }
        return false
    }

    /**
     * Checks viewCache first and only searches the fragment's root view on a miss. A null result
     * is not stored, so a view that cannot be found yet is searched for again on the next call.
     */
    fun findCachedView(id: Int): View? {
        val cache = viewCache
        var view: View? = cache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                cache[id] = view
            }
        }
        return view
    }

    /**
     * A cell counts as a blank exactly when showExercise tagged it with blank_item_index; word
     * cells never get that tag.
     */
    fun isAnswerItem(item: FlowLayout.Item): Boolean {
        return item.view.getTag(R.id.blank_item_index) != null
    }

    /**
     * onSubmitClicked hands the returned fragment to showAnalysisContent, so the analysis screen
     * is a new instance of this same class.
     */
    override fun createAnalysisFragment(): BaseTopicFragment {
        return XCTKFragment()
    }

    /**
     * Does nothing without a context or a model. Otherwise it inflates the exercise view into the
     * binding's content layout and builds every cell and listener. Laying out both panels and
     * restoring a saved answer are deferred with post and a delay, so they run after this method
     * returns. Any exception while building is printed and resets submitted to false.
     */
    override fun showExercise(model: Exercise?) {
        val safeContext = context ?: return
        model?.let {
            highLight = arguments?.getBoolean("highLight") ?: false

            val contentView =
                LayoutInflater.from(safeContext).inflate(R.layout.comm_fragment_xctk, null)
            requireBinding().contentLayout.addView(contentView)

            try {
                val subjectLayout = contentView.findViewById<PinyinLayout>(R.id.subjectLayout)

                // The posted call is needed because the scroll view's measuredHeight is only
                // meaningful after it has been measured. Outside analysis mode, the main layout's
                // minimum height then matches it.
                if (isAnalysis)
                    (contentView.findViewById<View>(R.id.optionEmptyView)).setGone()
                else
                    contentView.findViewById<ScrollView>(R.id.scrollView).post {
                        adjustMinHeight(
                            contentView
                        )
                    }

                // Accepted answers, separated by "|". Each is a dash-separated list of 1-based
                // option numbers, one per blank, for example "2-1|1-2".
                val answerList = model.answer.split("|")
                // Options, separated by "|". Each is "hanzi^pinyin" or just hanzi. The [g] markers
                // are stripped so options show as plain text.
                val itemsList = model.items.replace("[g]", "").replace("[/g]", "")
                    .split("|")
                // An earlier saved answer in the same dash format. It is empty when nothing was
                // saved, which skips the restore step at the end.
                val userAns = arrayListOf<String>()
                model.userAnswer?.ans?.let {
                    userAns.addAll(it.split("-"))
                }

                // 系统答案
                val sysAns = arrayListOf<String>()
                // Only the first accepted answer is used to build the correct sentence shown in
                // analysis mode.
                if (answerList.isNotEmpty())
                    sysAns.addAll(answerList[0].split("-"))

                // 选项提示列表
                var hintHanzi = ""
                var hintPinyin = ""
                // A subject without "^" is plain text and is tokenised below. With "^", the part
                // before it is space-separated words and the part after it is their
                // space-separated pinyin, matched by position.
                val subjectTxts = model.subject.orEmpty().split("^")
                if (subjectTxts.size == 1) {
                    // The [g] and [/g] markers become single characters. The tokenizer then
                    // returns them as tokens of their own, which switch hasPinYin on and off
                    // instead of becoming text cells.
                    model.subject =
                        model.subject.orEmpty().trim().replace("[g]", "¢").replace("[/g]", "§")
                    val pattern = Pattern.compile(
                        "\\[g\\].*?\\[/g\\]|[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*",
                        Pattern.DOTALL
                    )
                    val matcher = pattern.matcher(model.subject)
                    var hasPinYin = false
                    var blankItemIndex = 0
                    while (matcher.find()) {
                        val word: String = matcher.group()
                        // A token starting with two underscores becomes a blank cell, tagged with
                        // its 0-based position among blanks. If the first accepted answer has a
                        // number for that blank, the option's hanzi is added to the hint; for
                        // example, "3" reads itemsList[2].
                        if (word.startsWith("__")) {
                            var addList =
                                safeContext.inflateView(
                                    R.layout.comm_fragment_xctk_item
                                )
                            val wordTextView = addList
                                .findViewById<RelativeLayout>(R.id.tktWordCardView)
                            wordTextView.show2()
                            addList.setTag(R.id.blank_item_index, blankItemIndex)
                            if (sysAns.size > blankItemIndex) {
                                val ansIndex = sysAns[blankItemIndex].toIntOrNull()
                                if (ansIndex != null) {
                                    hintHanzi += "[g]" + itemsList[ansIndex - 1].split("^")[0] + "[/g]"
                                }
                            }
                            blankItemIndex++
                            subjectViews.add(addList)
                        } else if (word == "¢") {
                            hasPinYin = true
                        } else if (word == "§") {
                            hasPinYin = false
                        } else {

                            var addList =
                                safeContext.inflateView(
                                    R.layout.comm_fragment_xctk_item
                                )

                            // Words inside the markers are shown orange, but only in analysis
                            // mode; everywhere else they are black.
                            if (hasPinYin && isAnalysis) {
                                (addList.findViewById<TextView>(R.id.tktWordTextView)).setTextColorRes(R.color.orange
                                )
                            } else {
                                (addList.findViewById<TextView>(R.id.tktWordTextView)).setTextColorRes(R.color.black
                                )
                            }
                            hintHanzi += word
                            addList.findViewById<TextView>(R.id.tktWordTextView).text = word
                            val tktWordPinyinView =
                                addList.findViewById<TextView>(R.id.tktWordTextView)
                            tktWordPinyinView.show2()
                            subjectViews.add(addList)
                        }
                    }
                } else {
                    model.subject = model.subject.orEmpty().trim()
                    // Word i takes its pinyin from entry i of pinyinArray. Blanks here show both a
                    // hanzi and a pinyin card field, and their hint entries also read the option's
                    // part after "^".
                    val hanziArray = subjectTxts[0].split(" ")
                    val pinyinArray = subjectTxts[1].split(" ")
                    var blankItemIndex = 0
                    hanziArray.forEachIndexed { index, word ->
                        var addList =
                            safeContext.inflateView(
                                R.layout.comm_fragment_xctk_item
                            )
                        if (word.startsWith("__")) {
                            val wordTextView =
                                addList.findViewById<RelativeLayout>(R.id.tktWordCardView)
                            wordTextView.show2()
                            val wordPinyinTextView =
                                addList.findViewById<TextView>(R.id.tktWordCardPinyinView)
                            wordPinyinTextView.show2()
                            addList.setTag(R.id.blank_item_index, blankItemIndex)
                            // The same hint step as the plain-text path, except that entries here
                            // are space-terminated, matching the spaces between words.
                            if (sysAns.size > blankItemIndex) {
                                val ansIndex = sysAns[blankItemIndex].toIntOrNull()
                                if (ansIndex != null) {
                                    hintHanzi += "[g]" + itemsList[ansIndex - 1].split("^")[0] + "[/g] "
                                    hintPinyin += "[g]" + itemsList[ansIndex - 1].split("^")[1] + "[/g] "
                                }
                            }
                            blankItemIndex++
                        } else {
                            val tktWordTextView =
                                addList.findViewById<TextView>(R.id.tktWordTextView)
                            tktWordTextView.show2()
                            val tktWordPinyinView =
                                addList.findViewById<TextView>(R.id.tktWordPinyinView)
                            tktWordPinyinView.show2()
                            addList.findViewById<TextView>(R.id.tktWordTextView).setHighlightHtml(
                                word,
                                isAnalysis
                            )

                            addList.findViewById<TextView>(R.id.tktWordTextView).requestLayout()
                            hintHanzi += "$word "

                            // A word with no pinyin at its index gets an empty pinyin line and
                            // adds nothing to hintPinyin. The two hint lines can then differ in
                            // word count.
                            if (index >= pinyinArray.size)
                                addList.findViewById<TextView>(R.id.tktWordPinyinView).text = ""
                            else {
                                addList.findViewById<TextView>(R.id.tktWordPinyinView).setHighlightHtml(
                                    pinyinArray[index],
                                    isAnalysis
                                )
                                hintPinyin += pinyinArray[index] + " "
                            }
                            addList.findViewById<TextView>(R.id.tktWordPinyinView).requestLayout()
                        }
                        subjectViews.add(addList)
                    }
                }

                subjectLayout.verticalSpacing = 15

                // layoutItems needs the layout's width, so it is posted until after layout. The
                // same call also fills selectableItems and highlights the first blank.
                subjectLayout.post {
                    layoutSubjectItems(contentView, this@XCTKFragment)
                }

                if (!isAnalysis) {
                    subjectLayout.onItemClickListener = object :
                        FlowLayout.OnItemClickListener {
                        // Tapping a filled blank empties it. The option card it held is unchecked
                        // and turned black again, the card shrinks back to its content, its tags
                        // are cleared, and the answer is saved again. Tapping an empty blank only
                        // makes it current. Either way, the tapped blank gets the current-blank
                        // background and becomes currentItem.
                        override fun onItemClick(item: FlowLayout.Item) {
                            try {
                                if (submitted)
                                    return
                                submitted = false
                                if (isAnswerItem(item)) {
                                    if (item.view.getTag(R.id.blank_word_index) != null) {
                                        // The option to release is the one whose unshuffled
                                        // blank_option_index equals the blank's blank_word_index.
                                        contentView.findViewById<FlowLayout>(R.id.optionFlowLayout).items.forEachIndexed { i, select ->
                                            if (select.view
                                                    .getTag(R.id.blank_option_index) == item.view
                                                    .getTag(R.id.blank_word_index)
                                            ) {
                                                // 将已选择的单词恢复
                                                select.setChecked(
                                                    select.view
                                                        .findViewById(R.id.item), false
                                                )
                                                select.view.findViewById<PinyinLayout>(R.id.tktOptionPinyinView)
                                                    .setTextColor(R.color.black)
                                            }
                                        }
                                        // 将点击的选项复原
                                        item.view.findViewById<RelativeLayout>(R.id.tktWordCardView).layoutParams.width =
                                            -2
                                        item.view.findViewById<TextView>(R.id.tktWordCardTextView).text =
                                            ""
                                        item.view
                                            .findViewById<TextView>(R.id.tktWordCardPinyinView).text =
                                            ""
                                        item.wrapped = true

                                        // Relayout so the emptied card's new size is reflected in
                                        // the flow.
                                        subjectLayout.relayout()

                                        // Clearing both tags is what makes hasUnfilledItem and
                                        // saveUserAnswers treat this blank as empty again.
                                        item.view.setTag(R.id.blank_word_index, null)
                                        item.view.setTag(R.id.blank_option_item_index, null)
                                        // Every blank is first reset to grey or white by its fill
                                        // state, and then only this one is redrawn with the
                                        // current-blank background.
                                        refreshItemBackgrounds()
                                        item.view
                                            .findViewById<RelativeLayout>(R.id.tktWordCardView)
                                            .setBackgroundResource(R.drawable.shape_material_white2)
                                        // The submit bar is shown only while every blank is
                                        // filled.
                                        if (hasUnfilledItem(contentView)) {
                                            ViewAnimations.slideDownOut(contentView.findViewById<LinearLayout>(R.id.submitLayout))
                                        } else {
                                            ViewAnimations.slideUpIn(contentView.findViewById<LinearLayout>(R.id.submitLayout))
                                        }
                                        saveUserAnswers(contentView, answerList)
                                    } else {
                                        refreshItemBackgrounds()
                                        item.view.findViewById<RelativeLayout>(R.id.tktWordCardView)
                                            .setBackgroundResource(R.drawable.shape_material_white2)
                                    }
                                    currentItem = item

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }


                // The width available to an option's text: screen width minus a dp20 margin on
                // each side. It is passed to setWords for every card.
                val flowW =
                    App.screenWidth - resources.getDimension(R.dimen.dp20)
                        .toInt() * 2
                itemsList.forEachIndexed { index, s ->
                    var addList =
                        safeContext.inflateView(
                            R.layout.comm_fragment_xctk_option
                        )

                    // The unshuffled index; adding 1 gives the option number that answer strings
                    // use.
                    addList.setTag(R.id.blank_option_index, index)

                    val itemSet = s.split("^")
                    if (itemSet.size > 1) {
                        addList.findViewById<PinyinLayout>(R.id.tktOptionPinyinView)
                            .setWords(itemSet[0], itemSet[1], flowW)
                    } else {
                        addList.findViewById<PinyinLayout>(R.id.tktOptionPinyinView)
                            .setWords(itemSet[0], "", flowW)
                    }
                    optionViews.add(addList)
                }

                // Shuffling changes only the display order. The tag set above keeps each card tied
                // to its answer number.
                optionViews.shuffle()

                subjectLayout.clipChildren = false

                contentView.findViewById<FlowLayout>(R.id.optionFlowLayout)
                    .verticalSpacing = 15
                contentView.findViewById<FlowLayout>(R.id.optionFlowLayout)
                    .horizontalSpacing = 30

                // Posted like the subject layout. It also rebuilds selectableItems from the
                // subject layout, so the list is current whichever of the two posted calls runs
                // last.
                contentView.findViewById<FlowLayout>(R.id.optionFlowLayout).post {
                    layoutOptionItems(contentView, this)
                }

                // 答案模式下不需要选区
                if (!isAnalysis) {
                    contentView.findViewById<FlowLayout>(R.id.optionFlowLayout)
                        .onItemClickListener = object :
                            FlowLayout.OnItemClickListener {
                            // Acts only before submission, and only if the option is already
                            // checked (an undo) or some blank is still empty. A checked option is
                            // taken out of the blank holding it, and that blank becomes current.
                            // An unchecked option is written into currentItem, and the cursor
                            // moves on. Afterwards the answer is saved, the option's checked state
                            // flips, and the submit bar follows the fill state.
                            override fun onItemClick(item: FlowLayout.Item) {
                                if (submitted)
                                    return
                                if (item.isChecked || hasUnfilledItem(
                                        requireView()
                                    )
                                ) {
                                    submitted = false
                                    if (currentItem == null) {
                                        currentItem = selectableItems.first()
                                    }
                                    if (isAnswerItem(currentItem!!)) {
                                        if (item.isChecked) {
                                            // Each blank is compared with the tapped option. The
                                            // blank holding it is emptied and becomes current;
                                            // every other blank is redrawn grey when filled or
                                            // white when empty.
                                            selectableItems.forEachIndexed { i, select ->
                                                if (item.view
                                                        .getTag(R.id.blank_option_index) == select.view
                                                        .getTag(R.id.blank_word_index)
                                                ) {
                                                    // 将已选择的单词恢复
                                                    select.view
                                                        .findViewById<RelativeLayout>(R.id.tktWordCardView).layoutParams.width =
                                                        -2
                                                    select.view
                                                        .findViewById<TextView>(R.id.tktWordCardTextView).text =
                                                        ""
                                                    select.view
                                                        .findViewById<TextView>(R.id.tktWordCardPinyinView).text =
                                                        ""
                                                    select.wrapped = true

                                                    subjectLayout.relayout()

                                                    select.view
                                                        .setTag(R.id.blank_word_index, null)
                                                    select.view
                                                        .findViewById<RelativeLayout>(R.id.tktWordCardView)
                                                        .setBackgroundResource(R.drawable.shape_material_white2)
                                                    // 将正在答题的选项改为当前选项
                                                    currentItem = select
                                                } else {
                                                    if (select.view
                                                            .findViewById<TextView>(R.id.tktWordCardTextView).text != null
                                                        && select.view
                                                            .findViewById<TextView>(R.id.tktWordCardTextView).text != ""
                                                    ) {
                                                        select.view
                                                            .findViewById<RelativeLayout>(R.id.tktWordCardView).layoutParams.width =
                                                            -2
                                                        select.wrapped = true

                                                        subjectLayout.relayout()

                                                        select.view
                                                            .findViewById<RelativeLayout>(R.id.tktWordCardView)
                                                            .setBackgroundResource(R.drawable.shape_material_grey)
                                                    } else {
                                                        select.view
                                                            .findViewById<RelativeLayout>(R.id.tktWordCardView).layoutParams.width =
                                                            -2
                                                        select.wrapped = true

                                                        subjectLayout.relayout()

                                                        select.view
                                                            .findViewById<RelativeLayout>(R.id.tktWordCardView)
                                                            .setBackgroundResource(R.drawable.shape_material_white)
                                                    }
                                                }
                                            }
                                        } else {
                                            // The next empty blank is found before the current one
                                            // is filled, and gets the current-blank background in
                                            // advance. This local name shadows the field, which is
                                            // why the lines below qualify the field with
                                            // this@XCTKFragment.
                                            val currentItem = findNextBlankItem()
                                            if (currentItem != null) {
                                                val opItem =
                                                    currentItem.view
                                                        .findViewById<RelativeLayout>(R.id.tktWordCardView)
                                                opItem?.setBackgroundResource(R.drawable.shape_material_white2)
                                            }
                                            this@XCTKFragment.currentItem!!.wrapped = false

                                            // The option's hanzi and pinyin are each padded with a
                                            // space on both sides.
                                            this@XCTKFragment.currentItem!!.view
                                                .findViewById<TextView>(R.id.tktWordCardTextView).text =
                                                " " + item.view
                                                    .findViewById<PinyinLayout>(R.id.tktOptionPinyinView).hanzi + " "
                                            this@XCTKFragment.currentItem!!.view
                                                .findViewById<TextView>(R.id.tktWordCardPinyinView).text =
                                                " " + item.view
                                                    .findViewById<PinyinLayout>(R.id.tktOptionPinyinView).pinyin + " "

                                            // Measuring the cell updates the card's measured width
                                            // for the new text. That width is then fixed as its
                                            // layout width before the relayout.
                                            this@XCTKFragment.currentItem!!.view
                                                .measure(0, 0)
                                            this@XCTKFragment.currentItem!!.view
                                                .findViewById<RelativeLayout>(R.id.tktWordCardView).layoutParams.width =
                                                this@XCTKFragment.currentItem!!.view
                                                    .findViewById<RelativeLayout>(R.id.tktWordCardView).measuredWidth

                                            subjectLayout.relayout()

                                            // blank_word_index receives the unshuffled option
                                            // index used for scoring. blank_option_item_index
                                            // receives the tapped item's position, which submit
                                            // uses to index optionViews.
                                            this@XCTKFragment.currentItem!!.view
                                                .setTag(
                                                    R.id.blank_word_index,
                                                    item.view
                                                        .getTag(R.id.blank_option_index)
                                                )
                                            this@XCTKFragment.currentItem!!.view
                                                .setTag(R.id.blank_option_item_index, item.position)
                                            this@XCTKFragment.currentItem!!.view
                                                .findViewById<RelativeLayout>(R.id.tktWordCardView)
                                                .setBackgroundResource(R.drawable.shape_material_grey)

                                            // Moves the cursor to the next empty blank. When none
                                            // is left, currentItem stays on the blank just filled.
                                            if (currentItem != null) {
                                                this@XCTKFragment.currentItem = currentItem
                                            }
                                        }
                                    }
                                    // The answer is saved before the checked state flips below.
                                    saveUserAnswers(contentView, answerList)
                                    item.setChecked(
                                        item.view
                                            .findViewById(R.id.item),
                                        !item.isChecked
                                    )
                                    // A checked option is greyed out to show it is in use; an
                                    // unchecked one returns to black.
                                    if (item.isChecked) {
                                        item.view
                                            .findViewById<PinyinLayout>(R.id.tktOptionPinyinView)
                                            .setTextColor(R.color.hsk_gray4)
                                    } else {
                                        item.view
                                            .findViewById<PinyinLayout>(R.id.tktOptionPinyinView)
                                            .setTextColor(R.color.black)
                                    }
                                    if (hasUnfilledItem(contentView)) {
                                        ViewAnimations.slideDownOut(contentView.findViewById<LinearLayout>(R.id.submitLayout))
                                    } else {
                                        ViewAnimations.slideUpIn(contentView.findViewById<LinearLayout>(R.id.submitLayout))
                                    }
                                }
                            }
                        }

                    contentView.findViewById<TextView>(R.id.submit).setOnClickListener {
                        onSubmitClicked(this@XCTKFragment, contentView, answerList, model, it)
                    }
                } else {
                    (contentView.findViewById<LinearLayout>(R.id.analysisLayout)).show2()
                    // The hint is "hanzi^pinyin" when pinyin was collected, which happens only for
                    // subjects given in that two-part form; otherwise it is hanzi alone.
                    var hint = ""
                    if (hintPinyin.isNotEmpty()) {
                        hint = hintHanzi.trim() + "^" + hintPinyin.trim()
                    } else {
                        hint = hintHanzi.trim()
                    }

                    (contentView.findViewById<TextView>(R.id.analysisUser)).setHtmlText(getString(R.string.comm_your_answer))
                    initPinyinLayout(
                        safeContext,
                        contentView.findViewById<LinearLayout>(R.id.analysisCurrent),
                        hint,
                        isAnalysis,
                        true,
                        "#38C7A0"
                    )
                    (contentView.findViewById<LinearLayout>(R.id.analysisCurrent)).show2()

                    // Duration, attempt count and accuracy are shown only when counter data and a
                    // saved answer both exist.
                    if (model.counter != null && model.userAnswer?.ans != null) {
                        contentView.findViewById<TextView>(R.id.analysisInfo).text =
                            String.format(
                                getString(R.string.analysis_answer_info), timeFormatHsm(
                                    safeContext,
                                    model.answerDur
                                ), model.counter?.times.toString(), model.counter?.accuracy
                                    .toString() + "%"
                            )
                        (contentView.findViewById<TextView>(R.id.analysisInfo)).show2()
                    }

                    // The explanation block appears only when there is review text on the exercise
                    // or on its participles, and isShowAnalysisExplanation is set. Newlines in the
                    // exercise's review text are turned into <br> before it is passed on.
                    if (!(model.reviews.isNullOrEmpty() && model.participles?.reviews.isNullOrEmpty())
                        && isShowAnalysisExplanation
                    ) {
                        (contentView.findViewById<TextView>(R.id.analysisMsg)).show2()
                        (contentView.findViewById<AnalysisReView>(R.id.analysisReView)).show2()
                        contentView.findViewById<AnalysisReView>(R.id.analysisReView)
                            .showAnalysis(
                                model.reviews?.replace("\n", "<br>"),
                                model.participles?.reviews, isLocalPinyinSetting,
                                sid, mid
                            )
                    }
                }

                // The restore runs after a 500 ms delay instead of at once, and relies on the
                // subject and option layouts already having items. Each blank reads its userAns
                // entry by blank_item_index, and "0" means the blank was left empty. Other entries
                // refill the card from itemsList and set the same tags a tap would.
                if (userAns.isNotEmpty()) {
                    runAfterDelay(
                        500L
                    ) {
                        contentView.findViewById<PinyinLayout>(R.id.subjectLayout).items.forEachIndexed { i, item ->
                            item.wrapped = false
                        }

                        subjectViews.forEachIndexed { i, view ->
                            if (view.getTag(R.id.blank_item_index) != null) {
                                val hanzi = userAns[view.getTag(R.id.blank_item_index).toString()
                                    .toInt()]
                                if (hanzi != "0") {
                                    // Example: a saved "2-0" gives the first blank
                                    // blank_word_index 1 and the text of itemsList[1]; the second
                                    // blank stays empty.
                                    view.setTag(R.id.blank_word_index, hanzi.toInt() - 1)
                                    // The option card is found by its unshuffled tag. Its position
                                    // in the shuffled optionViews is stored, just as a tap records
                                    // item.position.
                                    val optionIndex = optionViews.indexOfFirst { optionView ->
                                        (optionView.getTag(R.id.blank_option_index)
                                            .toString().toInt() + 1).toString() == hanzi
                                    }
                                    view.setTag(R.id.blank_option_item_index, optionIndex)
                                    val item = itemsList[hanzi.toInt() - 1].split("^")
                                    view.findViewById<TextView>(R.id.tktWordCardTextView).text =
                                        item[0]
                                    if (item.size > 1) {
                                        view.findViewById<TextView>(R.id.tktWordCardPinyinView).text =
                                            item[1]
                                        (view.findViewById<TextView>(R.id.tktWordCardPinyinView)).show2()
                                    }

                                    // 将选中的项设置成灰色
                                    if (this@XCTKFragment.isExam) {
                                        // In exam mode the used option is only toggled to checked,
                                        // and no correctness colours are shown.
                                        contentView.findViewById<FlowLayout>(R.id.optionFlowLayout).items[optionIndex].let {
                                            it.setChecked(
                                                it.view
                                                    .findViewById(R.id.item), !it.isChecked
                                            )
                                        }
                                    }
                                }

                                // 显示答案
                                if (!this@XCTKFragment.isExam && view.getTag(R.id.blank_word_index) != null
                                ) {
                                    // Outside exam mode, correctness is judged against the
                                    // alternative at model.answerIndex, then the blank and its
                                    // option card are coloured green or red.
                                    val correct =
                                        (view.getTag(R.id.blank_word_index).toString()
                                            .toInt() + 1) == answerList[model.answerIndex].split("-")[view.getTag(
                                            R.id.blank_item_index
                                        ).toString()
                                            .toInt()].toInt()
                                    val selectOptionIndex =
                                        view.getTag(R.id.blank_option_item_index)
                                            .toString().toInt()
                                    val optionTargetView = optionViews[selectOptionIndex]
                                    optionTargetView.findViewById<PinyinLayout>(R.id.tktOptionPinyinView)
                                        .setTextColor(R.color.white)
                                    (view.findViewById<TextView>(R.id.tktWordCardPinyinView)).setTextColorRes(R.color.white
                                    )
                                    (view.findViewById<TextView>(R.id.tktWordCardTextView)).setTextColorRes(R.color.white
                                    )
                                    if (correct) {
                                        optionTargetView.findViewById<CardView>(R.id.item)
                                            .setCardBackgroundColor(
                                                this@XCTKFragment.getFragmentColor(R.color.hsk_green
                                                )
                                            )
                                        view.findViewById<RelativeLayout>(R.id.tktWordCardView)
                                            .setBackgroundResource(R.drawable.shape_material_green2)

                                    } else {
                                        optionTargetView.findViewById<CardView>(R.id.item)
                                            .setCardBackgroundColor(
                                                this@XCTKFragment.getFragmentColor(R.color.hsk_red
                                                )
                                            )
                                        view.findViewById<RelativeLayout>(R.id.tktWordCardView)
                                            .setBackgroundResource(R.drawable.shape_material_red2)
                                    }
                                }
                            }
                        }
                        // A single relayout once every restored card has its text.
                        contentView.findViewById<PinyinLayout>(R.id.subjectLayout).relayout()
                    }
                }


            } catch (e: Exception) {
                e.printStackTrace()
                submitted = false
            }
        }
    }

    /**
     * 刷新所有答题项背景：有文字的与空白的分别设置背景
     */
    private fun refreshItemBackgrounds() {
        // Resets every blank, including the current one, so callers redraw the current blank right
        // after calling this.
        for (item in selectableItems) {
            if (item.view.findViewById<TextView>(R.id.tktWordCardTextView).text != null
                && item.view.findViewById<TextView>(R.id.tktWordCardTextView).text != ""
            ) {
                item.view.findViewById<RelativeLayout>(R.id.tktWordCardView)
                    .setBackgroundResource(R.drawable.shape_material_grey)
            } else {
                item.view.findViewById<RelativeLayout>(R.id.tktWordCardView)
                    .setBackgroundResource(R.drawable.shape_material_white)
            }
        }
    }

    /**
     * 高亮第一个答题项
     */
    private fun highlightFirstSelectable(view: View) {
        // Stops at the first blank, so later blanks keep their background.
        view.findViewById<PinyinLayout>(R.id.subjectLayout).items.forEachIndexed { i, item ->
            if (isAnswerItem(item)) {
                item.view.findViewById<RelativeLayout>(R.id.tktWordCardView)
                    .setBackgroundResource(R.drawable.shape_material_white2)
                return
            }
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Cached views belong to the destroyed hierarchy, so the cache is emptied with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        /**
         * Keeps the main layout at least as tall as the scroll view. It must run after
         * measurement, which is why showExercise posts it.
         */
        private fun adjustMinHeight(contentView: View) {
            contentView.findViewById<LinearLayout>(R.id.mainLayout).minimumHeight =
                contentView.findViewById<ScrollView>(R.id.scrollView).measuredHeight
        }

        /**
         * Lays out subjectViews at the layout's current width. It then rebuilds selectableItems
         * from the resulting items, which exist only after layoutItems, and highlights the first
         * blank.
         */
        private fun layoutSubjectItems(contentView: View, fragment: XCTKFragment) {
            contentView.findViewById<PinyinLayout>(R.id.subjectLayout).layoutItems(
                fragment.subjectViews,
                contentView.findViewById<PinyinLayout>(R.id.subjectLayout).width
            )
            fragment.selectableItems.clear()
            for (item in contentView.findViewById<PinyinLayout>(R.id.subjectLayout).items) {
                if (fragment.isAnswerItem(item)) {
                    fragment.selectableItems.add(item)
                }
            }
            fragment.highlightFirstSelectable(contentView)
        }

        /**
         * Does the same for the option panel, then the same rebuild of selectableItems from the
         * subject layout. Whichever posted call runs last therefore leaves the list current.
         */
        private fun layoutOptionItems(contentView: View, fragment: XCTKFragment) {
            contentView.findViewById<FlowLayout>(R.id.optionFlowLayout).layoutItems(
                fragment.optionViews,
                contentView.findViewById<FlowLayout>(R.id.optionFlowLayout).width
            )
            fragment.selectableItems.clear()
            for (item in contentView.findViewById<PinyinLayout>(R.id.subjectLayout).items) {
                if (fragment.isAnswerItem(item)) {
                    fragment.selectableItems.add(item)
                }
            }
            fragment.highlightFirstSelectable(contentView)
        }

        /**
         * 快速反馈模式提交逻辑
         */
        private fun onSubmitClicked(
            fragment: XCTKFragment,
            contentView: View,
            answerList: List<String>,
            model: Exercise,
            it: View
        ) {
            // The flag is set before anything else, so a second tap returns here. Scoring repeats
            // the saveUserAnswers loop. Outside exam mode it also colours each filled blank and
            // its option card green or red, with an animation. Colours are applied on every
            // alternative tried, so the last one tried decides them.
            if (fragment.submitted)
                return
            fragment.submitted = true
            ViewAnimations.slideDownOut(contentView.findViewById<LinearLayout>(R.id.submitLayout))
            var answer = ""
            var submitEnable = true
            answerList.forEachIndexed { index, s ->
                if (answer.isEmpty() || submitEnable != true) {
                    answer = s
                    model.answerIndex = index
                    val ans = answer.split("-")
                    var ans2 = ""
                    submitEnable = true
                    contentView.findViewById<PinyinLayout>(R.id.subjectLayout).items.forEachIndexed { i, item ->
                        if (fragment.isAnswerItem(item)) {
                            if (item.view
                                    .getTag(R.id.blank_word_index) != null
                            ) {
                                // optionViews is indexed by blank_option_item_index, the position
                                // recorded when the option was tapped or restored.
                                var optionTargetView = fragment.optionViews.get(
                                    item.view
                                        .getTag(R.id.blank_option_item_index)
                                        .toString().toInt()
                                )

                                if (!fragment.isExam) {
                                    optionTargetView.findViewById<PinyinLayout>(R.id.tktOptionPinyinView)
                                        .setTextColor(R.color.white)
                                    (item.view
                                            .findViewById<TextView>(R.id.tktWordCardPinyinView)).setTextColorRes(R.color.white
                                    )
                                    (item.view
                                            .findViewById<TextView>(R.id.tktWordCardTextView)).setTextColorRes(R.color.white
                                    )
                                }

                                ans2 += "-" + (item.view
                                    .getTag(R.id.blank_word_index).toString().toInt() + 1)
                                if ((item.view
                                        .getTag(R.id.blank_word_index).toString()
                                        .toInt() + 1) != ans[item.view
                                        .getTag(R.id.blank_item_index).toString().toInt()
                                        ].toInt()
                                ) {
                                    submitEnable = false
                                    if (!fragment.isExam) {
                                        optionTargetView.findViewById<CardView>(R.id.item)
                                            .setCardBackgroundColor(
                                                fragment.getFragmentColor(R.color.hsk_red
                                                )
                                            )
                                        item.view
                                            .findViewById<RelativeLayout>(R.id.tktWordCardView)
                                            .setBackgroundResource(R.drawable.shape_material_red2)
                                        ViewAnimations.shakeError(
                                            optionTargetView.findViewById<CardView>(R.id.item),
                                            "cardBackgroundColor"
                                        )
                                    }
                                } else {
                                    if (!fragment.isExam) {
                                        optionTargetView.findViewById<CardView>(R.id.item)
                                            .setCardBackgroundColor(
                                                fragment.getFragmentColor(R.color.hsk_green
                                                )
                                            )
                                        item.view
                                            .findViewById<RelativeLayout>(R.id.tktWordCardView)
                                            .setBackgroundResource(R.drawable.shape_material_green2)
                                        ViewAnimations.bounceSuccess(
                                            optionTargetView.findViewById<CardView>(R.id.item),
                                            "cardBackgroundColor"
                                        )
                                    }
                                }
                            } else {
                                // An empty blank is written as 0, gets no colour, and makes this
                                // alternative count as wrong.
                                ans2 += "-0"
                                submitEnable = false
                            }
                        }
                    }
                    if (ans2.startsWith("-"))
                        ans2 = ans2.substring(1)
                    answer = ans2
                }
            }
            // Saved with score 1 only when some accepted alternative matched every blank.
            saveUserAnswerWithCallback(model, answer, if (submitEnable) 1 else 0, 0, fragment.answerCallback)

            // Outside exam mode, notifyAnswerAudio receives the correctness. A correct answer then
            // moves to the next item unless mustShowAnalyze is set, and a wrong one always opens
            // the analysis fragment. In exam mode the item always moves on.
            if (!fragment.isExam) {
                fragment.notifyAnswerAudio(submitEnable == true)

                if (submitEnable == true) {
                    if (!fragment.mustShowAnalyze) {
                        postEvent(NextEvent())
                    } else {
                        var nextFragment = fragment.createAnalysisFragment()

                        fragment.showAnalysisContent(nextFragment)
                    }
                } else {
                    var nextFragment = fragment.createAnalysisFragment()

                    fragment.showAnalysisContent(nextFragment)
                }
            } else {
                postEvent(NextEvent())
            }

            // Posted in every case, after the NextEvent or the analysis has been triggered.
            postEvent(TestItemEndEvent())

            (fragment.activity as? PracticeActivity2)?.onPageChanged(fragment.pageIndex)
        }
    }
}
