/*
 * Builds a character-assembly quiz page. The subject's text, with spaces removed, becomes one
 * answer slot per character. The same characters, padded up to four with characters from other
 * items and shuffled, become the tappable options. Tapping an option passes it to the subject
 * adapter, whose returned status slides the action button in or out. The first press of the action
 * button grades and records the answer, and later presses only post a next event.
 */
package com.norrizo.vocabulary.fragment

import android.view.View
import app.base.BaseBindingFragment
import app.base.BasePlayActivity
import app.binding.VocabularyCombinationBinding
import app.quiz.Combination
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.norrizo.R
import com.norrizo.bean.VocabularyTest
import com.norrizo.comm.postEvent
import com.norrizo.comm.setVisibleIf
import com.norrizo.event.NextEvent
import listener.OnItemClickListener
import com.norrizo.vocabulary.VocabularyActivity
import com.norrizo.vocabulary.adapter.CombinationOptionsAdapter
import com.norrizo.vocabulary.adapter.CombinationSubjectAdapter
import dialog.ViewAnimations
import view.click.DebouncedClickListener

class VocabularyCombinationFragment : BaseBindingFragment<VocabularyCombinationBinding>(VocabularyCombinationBinding::inflate) {
    private var itemIndex = -1
    private var itemCount = -1

    override fun initView(v: View) {
        // Without arguments the page stays unpopulated.
        val args = arguments ?: return
        val binding = requireBinding()
        binding.titleView.setVisibleIf(!args.getBoolean("hintTitle", false))
        itemIndex = args.getInt("index", -1)
        itemCount = args.getInt("size", -1)
        // A missing or wrongly typed model stops setup after only the title visibility and
        // counters are set.
        val model = args.getSerializable("model") as? VocabularyTest ?: return
        binding.comTranslationView.text = model.subject?.trans?.text ?: ""

        var layoutManager = FlexboxLayoutManager(binding.root.context)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setFlexWrap(FlexWrap.WRAP)
        binding.comSubjectRecyclerView.layoutManager = layoutManager

        // A RecyclerView cannot share a layout manager with another, so the options list gets its
        // own instance.
        layoutManager = FlexboxLayoutManager(binding.root.context)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setFlexWrap(FlexWrap.WRAP)
        binding.comOptionsRecyclerView.layoutManager = layoutManager

        var list = ArrayList<Combination>()
        var options = ArrayList<Combination>()
        // Each character yields both an empty answer slot and a matching option, so for "ab c" the
        // page shows three slots and three options.
        model.subject?.text?.replace(" ", "")?.toCharArray()?.forEach {
            list.add(Combination(answerText = it.toString()))
            options.add(Combination(text = it.toString()))
        }

        // Fill the options up to four with characters from the other items
        if (options.size < 4) {
            // Items with the same text as the subject are skipped. For subject "ab" and another
            // item "xyz", the options become a, b, x, y.
            val otherList = model.items?.filter { it.text != model.subject?.text }
            otherList?.forEach {
                it.text?.replace(" ", "")?.toCharArray()?.forEach {
                    if (options.size < 4) {
                        options.add(Combination(text = it.toString()))
                    }
                }
            }
        }

        val subjectAdapter = CombinationSubjectAdapter(binding.root.context)
        binding.comSubjectRecyclerView.adapter = subjectAdapter
        subjectAdapter.setItems(list)
        val optionsAdapter = CombinationOptionsAdapter(binding.root.context)
        binding.comOptionsRecyclerView.adapter = optionsAdapter
        // Only the options are shuffled; the answer slots keep the subject's character order.
        options.shuffle()
        optionsAdapter.setItems(options)
        optionsAdapter.setListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, model: Combination) {
                // Status 0 hides the action button and 1 shows it; any other value leaves it as it
                // is.
                val status = subjectAdapter.selectAnswer(model)
                when (status) {
                    0 -> ViewAnimations.slideDownOut(binding.comActionView)
                    1 -> ViewAnimations.slideUpIn(binding.comActionView)
                }
            }
        })
        binding.comActionView.setOnClickListener(object : DebouncedClickListener() {
            private fun sendNextEvent() {
                postEvent(NextEvent(0L))
            }
            override fun onDebouncedClick(view: View?) {
                // This flag also marks the question as already graded, so a second press just
                // moves on.
                if (optionsAdapter.isClickDisabled) {
                    sendNextEvent()
                    return
                }
                val answer = subjectAdapter.isAllCorrect()
                binding.comActionView.text = getString(R.string._continue)
                // On a wrong answer the button is hidden, and advancing comes from the word
                // analysis action instead.
                if (!answer) {
                    ViewAnimations.slideDownOut(binding.comActionView)
                    model.subject?.let {
                        binding.wordAnalysisLayout.showWordAnalysis(it, action = {
                            sendNextEvent()
                        })
                    }
                }
                if (!optionsAdapter.isClickDisabled) {
                    model.ans = answer
                    // The timestamp is stored in whole seconds.
                    model.create_at = System.currentTimeMillis() / 1000
                    (activity as? VocabularyActivity)?.setAnswer(model.subject?.id ?: -1, answer)
                    (activity as BasePlayActivity).playAnswerSound(answer)
                }
                // Locks the options and turns later presses into plain advance clicks.
                optionsAdapter.isClickDisabled = true
            }
        })
    }

    /**
     * This page does not use the event bus, although it still posts events.
     */
    override fun isEventBusEnabled(): Boolean {
        return false
    }
}
