/*
 * Shows one choice exercise and reacts to answers. initTemplate splits the pipe-separated items
 * into options and builds one click callback. That callback goes into an OptionsLayout or, when
 * the type config option is 4, into a ChoiceImageAdapter on a list view. In image topics a click
 * loads that option's image. Otherwise a click marks the option, moves on through a delayed switch
 * to a new fragment or a NextEvent, locks the exercise and saves the answer.
 */
package com.norrizo.core.fragment

import com.norrizo.core.adapter.ChoiceImageAdapter
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.loadImage
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.show2
import com.norrizo.core.view.OptionsLayout
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import com.norrizo.view.MyListView
import practice.PracticeHost
import util.AppState

class XZTFragment : BaseTopicFragment() {

    override fun createNewInstance(): BaseTopicFragment = XZTFragment()

    override fun initTemplate(exercise: Exercise?) {
        val ctx = context ?: return
        if (exercise == null) return
        val el = inflateTemplate(exercise)
        val isImage = isImageTopic()
        val imgList = ArrayList<String>(exercise.items.split("|").toList())
        // Participle items, when present, set the option count; without them "a|b|c" gives 3, and
        // clicks at or past that count do nothing.
        val optLength = exercise.participles?.items?.size ?: imgList.size
        val imageAdapter: ChoiceImageAdapter? = if (exercise.typeConfig?.option == 4) {
            ChoiceImageAdapter(
                ctx, isImage, isReviewMode(), exercise.answer.toInt(),
                AppState.latterList, imgList, getOptionStyle()
            )
        } else null

        // A saved answer that is absent or not an integer becomes -1 and is used as the
        // preselected index.
        val idx = exercise.userAnswer?.ans?.toIntOrNull() ?: -1

        // 图片题：点击时把该项图片加载到对应的 ImageView
        val clickBack = if (isImage) { i: Int ->
            if (i < optLength) {
                val imgView = imageAdapter?.getImageAt(i)
                imgView?.let { (context ?: return@let).loadImage(imgList[i], it) }
            }
        } else { iIndex: Int ->
            if (iIndex < optLength && (!exercise.notEdit || isReviewMode())) {
                // Runs only while notEdit is false or in review mode; notEdit is set further down
                // after the first accepted click.
                if (imageAdapter == null) {
                    el.findViewById<OptionsLayout>(R.id.optionsLayout).selectOption(iIndex)
                } else {
                    imageAdapter.selectItem(iIndex)
                }
                val isCorrect = iIndex == exercise.answer.toInt()
                // A correct answer switches to a new fragment after 200 ms when auto-advance is on
                // outside review, otherwise it posts NextEvent; a wrong answer posts NextEvent in
                // review and otherwise switches after 200 ms.
                if (isCorrect) {
                    if (canAutoAdvance() && !isReviewMode()) runAfterDelay(200) {
                        switchTo(XZTFragment())
                    } else postEvent(NextEvent())
                } else if (isReviewMode()) postEvent(NextEvent())
                else runAfterDelay(200) { switchTo(XZTFragment()) }
                // With answer "2", clicking index 2 saves "2" with score 1, and any other index
                // saves it with 0.
                val ret = if (isCorrect) 1 else 0
                exercise.notEdit = true
                setCorrect(isCorrect)
                saveUserAnswerWithCallback(exercise, iIndex.toString(), ret)
                postEvent(TestItemEndEvent())
                (activity as? PracticeHost)?.onAnswerCommitted(topicId)
            }
        }

        if (imageAdapter == null) {
            el.findViewById<OptionsLayout>(R.id.optionsLayout).show2()
            el.findViewById<OptionsLayout>(R.id.optionsLayout).setClickBack(clickBack)
            el.findViewById<OptionsLayout>(R.id.optionsLayout).setIndex(idx)
            el.findViewById<OptionsLayout>(R.id.optionsLayout).bind(
                isImage, isReviewMode(), exercise.answer.toInt(),
                AppState.latterList, imgList, exercise.participles?.items, getTextStyle(), getTextSize()
            )
        } else {
            el.findViewById<MyListView>(R.id.choiceList).show2()
            imageAdapter.setClickBack(clickBack)
            imageAdapter.setSelectedIndex(idx)
            el.findViewById<MyListView>(R.id.choiceList).setAdapter(imageAdapter)
        }
    }
}
