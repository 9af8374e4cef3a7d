/*
 * A word-matching exercise: two columns are built from the same vocabulary items in separate
 * shuffles, the left showing the word with pinyin and the right showing its translation. Tapping a
 * word in each column pairs them, and both are moved to the same row at the end of a matched block
 * at the top. When every word is paired the action button slides in. Pressing it judges each row
 * by comparing grammar ids and records the results in the test and the activity. It then advances
 * at once, or shows the mistakes until a second press. initView must run first, since it reads the
 * arguments and sets translate and variant before setupQuestion builds the columns.
 */
package com.norrizo.passhsk.fragment

import android.view.View
import android.view.animation.AnimationUtils
import app.base.BaseBindingFragment
import app.base.BasePlayActivity
import app.binding.WordLinkBinding
import com.norrizo.R
import com.norrizo.bean.SectionItem
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyTest
import com.norrizo.bean.WordDYTBean
import com.norrizo.comm.postEvent
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.event.NextEvent
import com.norrizo.passhsk.adapter.WordLinkAdapter
import com.norrizo.passhsk.adapter.WordLinkResultAdapter
import com.norrizo.vocabulary.VocabularyActivity
import dialog.ViewAnimations
import view.click.DebouncedClickListener

class WordLinkFragment: BaseBindingFragment<WordLinkBinding>(WordLinkBinding::inflate) {

    private var submitted = false  // 是否已提交
    private var advanceReady = false
    private var translate = false
    /**
     * Math.random() is in [0,1), so this starts as a value from 0 to 99.
     */
    private var variant = (Math.random() * 100).toInt() // 列表样式，题型 7/8 时固定

    /**
     * 将词汇列表转为连线列的 WordDYTBean。
     * isTranslate=false：显示原文+拼音；isTranslate=true：显示译文（取前两段 ";" 分隔的译文）。
     */
    private fun buildWordBeans(
        wordList: ArrayList<VocabularyGrammar>,
        list: ArrayList<WordDYTBean>,
        isTranslate: Boolean
    ) {
        for (grammar in wordList) {
            val bean = WordDYTBean()
            bean.model = grammar
            if (isTranslate) {
                var rValue = ""
                val transText = grammar.trans?.text ?: ""
                // For example, "cat;kitty;feline" gives "cat;kitty". An absent translation splits
                // into one empty segment and so gives an empty value.
                transText.split(";").forEachIndexed { i, s ->
                    if (i < 2) {
                        rValue += if (i > 0) ";$s" else s
                    }
                }
                bean.value = rValue
            } else {
                bean.value = grammar.text ?: ""
                bean.pinyin = grammar.pinyin
            }
            list.add(bean)
        }
    }

    /**
     * 题目初始化：两列各自打乱，左列显示原文+拼音，右列按 translate 显示译文或原文。
     */
    private fun setupQuestion(
        v: View,
        items: ArrayList<VocabularyGrammar>,
        model: SectionItem?,
        modelTest: VocabularyTest?
    ) {
        val ctx = context ?: return
        val leftList = ArrayList<WordDYTBean>()
        val rightList = ArrayList<WordDYTBean>()

        // The shuffles reorder items in place, including the test's own list. Each column is built
        // right after its own shuffle, so the two columns hold the same ids in independent orders.
        items.shuffle()
        buildWordBeans(items, leftList, false)
        items.shuffle()
        buildWordBeans(items, rightList, translate)

        val adapter1 = WordLinkAdapter(ctx, variant, leftList)
        val adapter2 = WordLinkAdapter(ctx, variant, rightList, false)
        binding.recyclerView1.adapter = adapter1
        binding.recyclerView2.adapter = adapter2

        // Both columns share one handler with the lists and adapters swapped, so a pairing can
        // start from either side.
        adapter1.setItemClickListener(object : WordLinkAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                onWordSelected(position, leftList, rightList, adapter1, adapter2)
            }
        })
        adapter2.setItemClickListener(object : WordLinkAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                onWordSelected(position, rightList, leftList, adapter2, adapter1)
            }
        })
        binding.actionView.setOnClickListener(object : DebouncedClickListener(){
            override fun onDebouncedClick(view: View?) {
                // A press after submission is the continue action. It posts the next-question
                // event and judges nothing again.
                if (submitted){
                    advanceReady = true
                    postEvent(NextEvent(0L))
                    return
                }
                // Setting this also makes onWordSelected ignore any further taps on the columns.
                submitted = true
                binding.actionView.text = getString(R.string._continue)

                val errorList  = ArrayList<VocabularyGrammar>()
                var hasError = false
                // 逐项判定：左列中单词在右列对应位置的译文是否与其语法 ID 一致
                leftList.forEachIndexed { index, left ->
                    val right = rightList[index]
                    right.isSubmit = true
                    left.isSubmit = true

                    // A row counts as correct only when both sides have the same id. This works
                    // because pairing puts both words at the same index. Two null models also
                    // compare equal.
                    val isRight = right.model?.id == left.model?.id
                    right.isSuccess = isRight
                    left.isSuccess = isRight
                    if (!right.isSuccess) {
                        right.model?.let { errorList.add(it) }
                        hasError = true
                    }
                }

                modelTest?.ans = !hasError
                val activity = activity as? VocabularyActivity
                for (item in leftList){
                    // The per-word result is copied onto the test item with the same id. The
                    // activity gets -1 when a bean has no model.
                    val sItem = item.model?.let { model -> modelTest?.items?.firstOrNull { it.id == model.id } }
                    if (sItem != null){
                        sItem.ans = item.isSuccess
                    }
                    activity?.setAnswer(item.model?.id ?: -1, item.isSuccess)
                }
                adapter1.notifyDataSetChanged()
                adapter2.notifyDataSetChanged()
                (this@WordLinkFragment.activity as? BasePlayActivity)?.playAnswerSound(!hasError)

                if (hasError){
                    val rvResult = binding.recyclerViewResult
                    val adapterResult  = WordLinkResultAdapter(ctx, translate, variant, errorList)
                    adapterResult.setItemClickListener(object : WordLinkResultAdapter.OnResultItemClickListener {
                        override fun onItemClick(position: Int, view: View) {
                            showWordAnalysis(errorList[position])
                        }
                    })
                    rvResult.adapter = adapterResult

                    binding.answerLayout.animation = AnimationUtils.loadAnimation(ctx, R.anim.bottom_enter)
                    binding.answerLayout.show2()
                    // After a wrong submission, taps on either column open that word's analysis
                    // instead of pairing.
                    adapter1.setItemClickListener(object : WordLinkAdapter.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            val item = leftList[position]
                            item.model?.let { showWordAnalysis(it) }
                        }
                    })
                    adapter2.setItemClickListener(object : WordLinkAdapter.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            val item = rightList[position]
                            item.model?.let { showWordAnalysis(it) }
                        }
                    })
                }else{
                    // 全部正确：不显示解析直接进入下一题
                    advanceReady = true
                    postEvent(NextEvent())
                    return
                }
            }
        })
    }

    /** 显示单词解析面板 */
    private fun showWordAnalysis(model: VocabularyGrammar) {
        binding.wordAnalysisLayout.showWordAnalysis(model, null,null, null,null, true) {}
    }

    /**
     * 处理连线点击：再次点击已配对的词则取消配对；
     * 否则与另一列中选中的词配对，两边都移到已配对队列的末尾。
     */
    fun onWordSelected(
        position: Int,
        list: ArrayList<WordDYTBean>,
        otherList: ArrayList<WordDYTBean>,
        adapter1: WordLinkAdapter,
        adapter2: WordLinkAdapter
    ) {
        if (submitted) return  // 已提交不可再操作
        val currentBean = list[position]
        // This is the word selected before this tap in the tapped column. The loop below clears
        // every selection in that column anyway.
        val selectBean = list.lastOrNull { it.isSelected }
        // 当前列最后一个已配对项之后的位置，即下一个配对项应落入的位置
        var oldSuccessCount = 0

        // Matched words sit at the front, so this ends as the size of the matched block. For
        // example, rows 0 and 1 matched gives 2, the index the next pair will take.
        list.forEachIndexed { index, item ->
            if (item.isMatch) {
                oldSuccessCount = index + 1
            }
            item.isSelected = false
        }

        var otherBean: WordDYTBean? = null
        var otherSelectPosition = 0 //选择索引
        // If more than one word is selected in the other column, the last one wins. Position 0 is
        // only used when otherBean is found.
        otherList.forEachIndexed { index, item ->
            if (item.isSelected) {
                otherSelectPosition = index
                otherBean = item
            }
        }

        // The partner of a matched word sits at the same index in the other column. Both are moved
        // to the last row of the matched block, so the block shrinks by one. For example, with 3
        // matched and row 0 tapped, both go to row 2 and the others shift up. The tapped word
        // stays selected so it can be paired again.
        if (currentBean.isMatch) {
            // 已配对的词再次点击：取消配对
            currentBean.isMatch = false
            currentBean.isSelected = true

            otherList[position].isMatch = false
            otherList[position].isSelected = false
            otherBean?.isSelected = false
            adapter1.moveItem(position, oldSuccessCount - 1)
            adapter2.moveItem(position, oldSuccessCount - 1)
        } else {
            selectBean?.isSelected = false
            currentBean.isSelected = true
            // The pair goes to index oldSuccessCount in both columns. With 2 matched, a tap on
            // left row 5 while right row 3 is selected moves them to row 2 in each column.
            if (otherBean != null) {
                // 配对：两边都放入已配对队列末尾（空时即位置0）
                currentBean.isMatch = true
                otherBean?.isMatch = true
                currentBean.isSelected = false
                otherBean?.isSelected = false
                adapter1.moveItem(position, oldSuccessCount)
                adapter2.moveItem(otherSelectPosition, oldSuccessCount)
            }else{
                // With no partner selected, only this column is redrawn to show the new highlight.
                adapter1.notifyDataSetChanged()
            }
        }

        // 全部配对完成后显示提交按钮
        val allSuccess = list.lastOrNull { !it.isMatch } == null
        if (allSuccess) {
            ViewAnimations.slideUpIn(binding.actionView)
        } else {
            ViewAnimations.slideDownOut(binding.actionView)
        }

    }

    override fun initView(v: View)  = with(binding){
        // Without a serialized "model" argument, no question is set up.
        val modelItem = arguments?.getSerializable("model") as? VocabularyTest
        if (modelItem != null){
            // translate is always true when a model is present, so the right column shows
            // translations.
            translate = true
            when(modelItem.type){
                7 -> {
                    titleView.setTextOrHide(getString(R.string.voc_title7))
                    variant = 1
                }
                8 -> {
                    titleView.setTextOrHide(getString(R.string.voc_title8))
                    variant = 0
                }
            }
            // The title stays visible unless "hintTitle" is passed as true.
            titleView.setVisibleIf(arguments?.getBoolean("hintTitle", false) == false)
            setupQuestion(v, modelItem.items, null, modelItem)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }
}
