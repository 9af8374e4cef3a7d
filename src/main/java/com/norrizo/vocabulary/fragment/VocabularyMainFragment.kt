/*
 * Shows one vocabulary level as a grid of stage boxes with counts for collected words and stars,
 * and opens a stage screen when a box or the start button is tapped. bindItem has to run before
 * the click handlers do anything, because they read item and stageCount from it. It fills the
 * views only once while the fragment has a context. The companion holds extension members that can
 * reach the fragment's private item and startStage.
 */
package com.norrizo.vocabulary.fragment

import com.norrizo.comm.showFragmentToastRes
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import app.adapter.VocabularyBoxAdapter
import app.base.BaseBindingFragment
import app.binding.VocabularyMainBinding as FVocabularyMainBinding
import com.norrizo.R
import com.norrizo.bean.VocabularyItem
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.vocabulary.VocabularyListActivity
import java.util.Random

class VocabularyMainFragment : BaseBindingFragment<FVocabularyMainBinding>(FVocabularyMainBinding::inflate) {

    companion object {
        private val VocabularyMainFragment.createAdapter: VocabularyBoxAdapter
            get() = VocabularyBoxAdapter(ctx = requireContext())

        private fun VocabularyMainFragment.onGridItemClick(
            parent: AdapterView<*>,
            view: View, position: Int, id: Long
        ) {
            item?.let {
                // When the level's dev value is "1", a tap at position stageCount, one past the
                // last stage index, shows a message and starts nothing.
                if (it.dev == "1" && position == it.stageCount) {
                    showFragmentToastRes(R.string.dev_message)
                    return
                }
                logAnalyticsEventFragment("HSK" + it.levelId + "_Self_Vocab_EnterMission" + (position + 1))
                startStage(it, position)
            }
        }

        private fun VocabularyMainFragment.onStartTestClick(view: View) {
            item?.let {
                val starsDist = it.userRecord.starsDist
                // The stage is the first space in starsDist, else its last index, else 0 when it
                // is empty. For example, "31 " gives 2 and "321" also gives 2.
                var index = starsDist.indexOf(" ")
                if (index == -1) {
                    if (starsDist.isNotEmpty()) {
                        index = starsDist.length - 1
                    } else {
                        index = 0
                    }
                }
                try {
                    // Once the index reaches the last stage, the code takes the first stage whose
                    // star character sorts below '2'. For example, "231" gives 2, and "332" gives
                    // a random stage.
                    if (index >= it.stageCount - 1) {
                        // Take the first stage below the star threshold, else a random one.
                        var find = false
                        for (ids in starsDist.indices) {
                            if (starsDist[ids] < '2') {
                                find = true
                                index = ids
                                break
                            }
                        }
                        // When stageCount is 0 or less, nextInt throws, and the catch keeps the
                        // index found above.
                        if (!find) index = Random().nextInt(it.stageCount)
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                }

                logAnalyticsEventFragment("HSK" + it.levelId + "_Self_Vocab_Learnn" + (index + 1))
                startStage(it, index)
            }
        }
    }

    private val adapter by lazy { createAdapter }

    private var stageCount = 0

    private var loaded = false

    private var item: VocabularyItem? = null

    private fun startStage(t: VocabularyItem, index: Int) {
        // The strategy is the character of strategyStages at the stage index. It falls back to "1"
        // when that string is null or too short, so "12" at index 2 gives "1".
        val strategy = if ((t.strategyStages?.length
                ?: 0) > index
        ) t.strategyStages?.get(index)?.toString() ?: "1" else "1"
        val bundle = Bundle()
        bundle.putString("level", t.levelId.toString())
        bundle.putString("vid", t.id.toString())
        bundle.putString("strategy", strategy)
        // The stage goes out 1-based, so index 0 is sent as "1".
        bundle.putString("stage", (index + 1).toString())
        bundle.putString("stageCount", stageCount.toString())
        bundle.putString("strategyStages", t.strategyStages ?: "")
        // tryPosition defaults to 50 when null.
        bundle.putInt("try_position", t.tryPosition ?: 50)
        openActivityWithBundle(VocabularyListActivity::class.java, bundle)
    }

    fun bindItem(t: VocabularyItem) {
        // Only the first call binds. Later calls, and calls made while the fragment is detached,
        // do nothing.
        if (context == null || loaded) return
        item = t
        stageCount = t.stageCount

        binding.vocabularyTitle.setText(t.name + "（" + t.wordCount + "）")
        binding.vocabularyCollect.setText(t.userRecord.rights.toString() + "/" + t.wordCount)
        binding.vocabularyStar.setText(t.userRecord.starsTotal.toString() + "/" + t.starCount)

        val highFrequency = t.sightStages ?: ""
        // The high-frequency marker shows when any stage flag in sightStages is '1'.
        binding.highFrequencyView.setVisibleIf(highFrequency.contains("1"))

        binding.gridView.setAdapter(adapter)
        adapter.updateBoxes(
            t.stageCount,
            t.userRecord.starsDist,
            highFrequency,
            t.strategyStages, null,
            t.dev == "1"
        )

        binding.scrollView.show2()
        loaded = true
    }

    override fun isEventBusEnabled(): Boolean = false
    override fun initView(v: View) {
        binding.gridView.setOnItemClickListener { parent, view, position, id ->
            onGridItemClick(
                parent,
                view,
                position,
                id
            )
        }
        binding.startTest.show2()
        binding.startTest.setOnClickListener { view -> onStartTestClick(view) }
    }
}
