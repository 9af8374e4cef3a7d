/*
 * Runs a matching quiz in which each two-character word is split into a first character, shown as
 * a subject row, and a second character, offered as a shuffled option chip. Option taps go to the
 * subject adapter, which decides whether the action button slides in or out. The first tap on the
 * action button grades the answers, records the results on the model and the activity, and lists
 * wrong rows. Because optionsAdapter.isClickDisabled is then set, any later tap only posts a
 * NextEvent.
 */
package com.norrizo.vocabulary.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.base.BaseBindingFragment
import app.base.BasePlayActivity
import app.binding.FVocabularyCombinationPdtBinding
import app.quiz.Combination
import com.norrizo.R
import com.norrizo.bean.VocabularyTest
import com.norrizo.comm.postEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.event.NextEvent
import com.norrizo.vocabulary.VocabularyActivity
import com.norrizo.vocabulary.adapter.CombinationOptionsAdapter
import com.norrizo.vocabulary.adapter.CombinationPDTSubjectAdapter
import dialog.ViewAnimations
import java.util.ArrayList
import listener.OnItemClickListener
import view.click.DebouncedClickListener

class VocabularyCombinationPDTFragment : BaseBindingFragment<FVocabularyCombinationPdtBinding>(FVocabularyCombinationPdtBinding::inflate) {

    private var index = -1
    private var size = -1

    override fun isEventBusEnabled(): Boolean = false

    override fun initView(v: View) {
        arguments?.let {
            index = it.getInt("index", -1)
            size = it.getInt("size", -1)
            // The title is hidden only when "hintTitle" is passed as true.
            binding.titleView.setVisibleIf(!it.getBoolean("hintTitle", false))
            // Without a VocabularyTest under "model", the method returns before any list or
            // listener is set up.
            val model = it.getSerializable("model") as? VocabularyTest ?: return

            binding.comPDTSubjectRecyclerView.layoutManager = LinearLayoutManager(v.context)
            val flexboxLayoutManager = FlexboxLayoutManager(v.context)
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP)
            binding.comPDTOptionsRecyclerView.layoutManager = flexboxLayoutManager

            val subjectList = ArrayList<Combination>()
            val optionList = ArrayList<Combination>()

            // Only two-character words are split into a subject half and an option half
            model.items.forEach {
                // Spaces are removed before counting, so a null text or a text such as "a b" is
                // measured as "" or "ab".
                val sText = it.text?.replace(" ", "") ?: ""
                val chars = sText.toCharArray()
                // A word whose cleaned text is not exactly two characters gets no row and no
                // option.
                if (chars.size == 2) {
                    subjectList.add(
                        Combination(
                            id = it.id,
                            text = chars[0].toString(),
                            answerText = chars[1].toString(),
                            translation = it.trans?.text,
                            word = it
                        )
                    )
                    // Options carry only the text, so the subject adapter has to match them by
                    // text rather than by id.
                    optionList.add(Combination(text = chars[1].toString()))
                }
            }
            // Both lists are shuffled separately, so option order does not follow subject order.
            subjectList.shuffle()
            optionList.shuffle()

            val subjectAdapter = CombinationPDTSubjectAdapter(v.context)
            binding.comPDTSubjectRecyclerView.adapter = subjectAdapter
            subjectAdapter.setItems(subjectList)
            subjectAdapter.setListener(object : CombinationPDTSubjectAdapter.OnItemClickListener {
                override fun onClick(index: Int, view: View) {
                    // The click index is used to look up subjectList, which is the list handed to
                    // the adapter on the line before.
                    binding.wordAnalysisLayout.showWordAnalysis(subjectList[index].word, null, null, null, null, true)

                }
            })

            val optionsAdapter = CombinationOptionsAdapter(v.context)
            binding.comPDTOptionsRecyclerView.adapter = optionsAdapter
            optionsAdapter.setItems(optionList)

            optionsAdapter.setListener(object : OnItemClickListener {
                override fun onItemClick(position: Int, model: Combination) {
                    // The action button slides in on a result of 1 and out on 0; any other result
                    // leaves it as it is.
                    when (subjectAdapter.selectAnswer(model)) {
                        1 -> {
                            ViewAnimations.slideUpIn(binding.comActionView)
                        }

                        0 -> {
                            ViewAnimations.slideDownOut(binding.comActionView)
                        }
                    }
                }
            })

            binding.comActionView.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    // This flag is set at the end of the first grading, so every later tap only
                    // moves on to the next item.
                    if (optionsAdapter.isClickDisabled) {
                        postEvent(NextEvent(0L))
                        return
                    }
                    var correct = subjectAdapter.isAllCorrect()
                    model.ans = correct
                    model.create_at = System.currentTimeMillis() / 1000

                    subjectList.forEach {
                        var ans =
                            it.answerUser?.isNotEmpty() == true && it.answerUser == it.answerText
                        // The first item with the same id gets the result, and a row whose id has
                        // no match is skipped. A null id is passed to the activity as -1.
                        val item = model.items.find { word -> word.id == it.id }
                        item?.ans = ans
                        (activity as? VocabularyActivity)?.setAnswer(it.id ?: -1, ans)
                    }

                    binding.comActionView.setText(getString(R.string._continue))
                    // A wrong result swaps the option area for a list of the missed rows, and
                    // tapping one of those rows opens its analysis.
                    if (!correct) {
                        binding.comPDTResultTitle.show2()
                        binding.comPDTResultRecyclerView.show2()
                        binding.comPDTOptionsRecyclerView.setGone()
                        binding.comPDTSubjectEmpty.setGone()

                        binding.comPDTResultRecyclerView.layoutManager =
                            LinearLayoutManager(v.context)
                        val resultSubjectAdapter = CombinationPDTSubjectAdapter(v.context)
                        resultSubjectAdapter.showAnalysis = true
                        binding.comPDTResultRecyclerView.adapter = resultSubjectAdapter

                        val resultList = ArrayList<Combination>()
                        subjectList.forEach {
                            // A row goes into this list whenever the user's answer differs from
                            // the second character, which includes rows left unanswered.
                            if (it.answerUser != it.answerText) {
                                resultList.add(it)
                            }
                        }
                        resultSubjectAdapter.setListener(object :
                            CombinationPDTSubjectAdapter.OnItemClickListener {
                            override fun onClick(index: Int, view: View) {
                                binding.wordAnalysisLayout.showWordAnalysis(resultList[index].word, null, null, null, null, true)

                            }
                        })

                        resultSubjectAdapter.setItems(resultList)
                    }

                    // The method returns early when the flag is set, so on this path the answer
                    // sound always plays.
                    if (!optionsAdapter.isClickDisabled) {
                        (activity as BasePlayActivity).playAnswerSound(correct)
                    }
                    optionsAdapter.isClickDisabled = true
                }
            })
        }
    }
}
