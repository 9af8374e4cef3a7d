/*
 * Builds a word-ordering exercise from a serialized VocabularyTest passed in the arguments. Cells
 * of the first sentence that has a non-empty fragment become answer slots in the subject list, and
 * the first row's cells, shuffled, become the tappable options. Tapping an option goes to the
 * subject adapter's toggleWord, and its result slides the action button in or out. The first press
 * of the action button grades through selectMatchingGroup, stamps the result on the model, reports
 * it to the activity and sets isClickDisabled. A later press posts NextEvent(0). After a wrong
 * answer, the analysis panel's callback advances instead.
 */
package com.norrizo.vocabulary.fragment

import android.view.View
import app.base.BaseBindingFragment
import app.base.BasePlayActivity
import app.binding.VocabularyPxtBinding
import app.quiz.Combination
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.norrizo.R
import com.norrizo.bean.VocabularyTest
import com.norrizo.comm.postEvent
import com.norrizo.comm.setVisibleIf
import com.norrizo.event.NextEvent
import com.norrizo.vocabulary.VocabularyActivity
import com.norrizo.vocabulary.adapter.CombinationOptionsAdapter
import com.norrizo.vocabulary.adapter.PXTSubjectAdapter
import dialog.ViewAnimations
import listener.OnItemClickListener
import view.click.DebouncedClickListener
import java.util.Collections

class VocabularyPXTFragment : BaseBindingFragment<VocabularyPxtBinding>(VocabularyPxtBinding::inflate) {
    /**
     * index and size come from the arguments and fall back to -1 when a key is absent.
     */
    private var index = -1
    private var size = -1

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun initView(v: View) {
        val bundle = arguments
        if (bundle != null) {
            index = bundle.getInt("index", -1)
            size = bundle.getInt("size", -1)
            // The title stays visible unless hintTitle is true, because the default is false.
            binding.titleView.setVisibleIf(!bundle.getBoolean("hintTitle", false))
            // If the model is missing or is not a VocabularyTest, the method returns before any
            // adapter is attached, so both lists stay empty.
            val model = bundle.getSerializable("model") as? VocabularyTest ?: return
            try {
                // Each RecyclerView gets its own FlexboxLayoutManager, because a LayoutManager can
                // be attached to only one RecyclerView at a time.
                val layoutManager = FlexboxLayoutManager(binding.root.context)
                layoutManager.setFlexDirection(FlexDirection.ROW)
                layoutManager.setFlexWrap(FlexWrap.WRAP)
                binding.pxtSubjectRecyclerView.setLayoutManager(layoutManager)
                val optionsLayoutManager = FlexboxLayoutManager(binding.root.context)
                optionsLayoutManager.setFlexDirection(FlexDirection.ROW)
                optionsLayoutManager.setFlexWrap(FlexWrap.WRAP)
                binding.pxtOptionsRecyclerView.setLayoutManager(optionsLayoutManager)
                val items = ArrayList<java.util.ArrayList<Combination>>()
                val options = ArrayList<Combination>()
                var analysisZH: String? = null
                var analysis = ""
                // Only the first sentence with a non-empty fragment is used. With none, items and
                // options stay empty and analysis stays "".
                model.subject?.sentences?.firstOrNull { !it.fragment.isNullOrEmpty() }?.let { sentence ->
                    analysisZH = sentence.trans?.fragment
                    // Spaces are removed before splitting, so "a b|c^d|e" becomes "ab|c^d|e",
                    // giving rows "ab|c" and "d|e" and items [[ab, c], [d, e]].
                    analysis = sentence.fragment?.replace(" ", "") ?: ""
                    val rows = analysis.split("^")
                    for (r in rows.indices) {
                        val subItems = ArrayList<Combination>()
                        val row = rows[r]
                        val cells = row.split("|")
                        for (text in cells) {
                            subItems.add(Combination(answerText = text))
                            // Only row 0 supplies options, so in the example above the options are
                            // ab and c, while d and e exist only as answer cells.
                            if (r == 0) {
                                options.add(Combination(text = text))
                            }
                        }
                        items.add(subItems)
                    }
                }
                val fillSubjectAdapter = PXTSubjectAdapter(binding.root.context)
                binding.pxtSubjectRecyclerView.setAdapter(fillSubjectAdapter)
                fillSubjectAdapter.setItems(items)
                val optionsAdapter = CombinationOptionsAdapter(binding.root.context)
                binding.pxtOptionsRecyclerView.setAdapter(optionsAdapter)
                // The shuffle is done in place before the list is handed to the adapter, so
                // options don't appear in answer order.
                Collections.shuffle(options)
                optionsAdapter.setItems(options)
                optionsAdapter.setListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int, model: Combination) {
                        // A result of 0 hides the action button, 1 shows it, and any other value
                        // leaves it as it is.
                        when (fillSubjectAdapter.toggleWord(model)) {
                            0 -> ViewAnimations.slideDownOut(binding.pxtActionView)
                            1 -> ViewAnimations.slideUpIn(binding.pxtActionView)
                            else -> {}
                        }
                    }
                })
                binding.pxtActionView.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        // This path is taken once isClickDisabled has been set by an earlier
                        // press, so a second press only advances and never grades again.
                        if (optionsAdapter.isClickDisabled) {
                            postEvent(NextEvent(0))
                            return
                        }
                        val answerOK = fillSubjectAdapter.selectMatchingGroup()
                        model.ans = answerOK
                        // Stored in Unix seconds, not milliseconds.
                        model.create_at = System.currentTimeMillis() / 1000
                        binding.pxtActionView.setText(getString(R.string._continue))
                        // On a wrong answer the button is hidden, so moving on depends on the
                        // analysis callback. On a right answer the button stays and now reads
                        // continue.
                        if (!answerOK) {
                            ViewAnimations.slideDownOut(binding.pxtActionView)
                            if (model.subject != null) {
                                binding.wordAnalysisLayout.showWordAnalysis(
                                    sentence = analysis.replace("|", "").trim(),
                                    sentenceTranslation = analysisZH
                                ) {
                                    postEvent(NextEvent(0))
                                }
                            }
                        }
                        if (!optionsAdapter.isClickDisabled) {
                            (activity as? VocabularyActivity)?.setAnswer(model.subject?.id ?: -1, answerOK)
                            (activity as BasePlayActivity).playAnswerSound(answerOK)
                        }
                        // This is set after grading so that the next press takes the early-return
                        // path above.
                        optionsAdapter.isClickDisabled = true
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
