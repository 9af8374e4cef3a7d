/*
 * Hosts a tabbed pager of collected vocabulary pages, built from a string-array resource and the
 * "vid" and "level" intent extras. Its edit and test buttons reach those pages by posting events
 * tagged with the selected tab index. The page-change listener keeps currentPosition in sync, and
 * both button handlers read it. Position 0 is handled as the saved-words tab and any other index
 * as incorrect answers. The binding is lazy and sets the content view on first access, which
 * happens at the start of initPage.
 */
package com.norrizo.vocabulary

import android.os.Bundle
import android.widget.TextView
import app.adapter.VocabularyCollectedPagerAdapter
import app.binding.VocabularyCollectedListBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.postEvent
import com.norrizo.comm.stringExtra
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.event.VocabularyEditEvent
import com.norrizo.event.VocabularyNoEditEvent
import com.norrizo.event.VocabularyTestEvent
import dialog.SimpleOnPageChangeListener
import util.DensityUtil

class VocabularyCollectedListActivity : BaseActivity() {

    /**
     * The first access both inflates the layout and calls setContentView, so the view is attached
     * exactly once, when binding is first read.
     */
    private val binding by lazy {
        VocabularyCollectedListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Starts at 0 to match the pager's first page and is changed only in onPageSelected.
     */
    private var currentPosition = 0

    override fun initPage(savedInstanceState: Bundle?) {
        binding.iconBack.setOnClickListener { finish() }
        val tabs = resources.getStringArray(R.array.voc)
        val pagerAdapter = VocabularyCollectedPagerAdapter(
            tabs, intent.stringExtra("vid"),
            intent.stringExtra("level"),
            supportFragmentManager
        )
        binding.viewPager.adapter = pagerAdapter
        binding.slidingTabLayout.setCustomTabView(
            R.layout.tab_indicator_vocab_collect,
            R.id.tab_indicator_value
        )
        binding.slidingTabLayout.setSelectedIndicatorColors(
            this.getColorCompat(R.color.theme_color
            )
        )
        binding.slidingTabLayout.setTabTextColors(R.color.theme_color, R.color.text_6)
        binding.slidingTabLayout.setSelectedIndicatorHeight(2)
        binding.slidingTabLayout.setSelectedLineWidth(
            DensityUtil.dpToPx(
                this,
                14
            )
        )
        binding.slidingTabLayout.setViewPager(binding.viewPager)
        // Tab changes update the edit button state and log an analytics event.
        binding.viewPager.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                if (currentPosition == 0) {
                    this@VocabularyCollectedListActivity.logAnalyticsEvent("Self_Vocab_ChangeSavedWords"
                    )
                    editView.show2()
                } else {
                    this@VocabularyCollectedListActivity.logAnalyticsEvent("Self_Vocab_ChangeIncorrectAnswers"
                    )
                    // Only non-zero positions post the no-edit event; returning to position 0
                    // posts nothing and just shows the edit button again.
                    postEvent(VocabularyNoEditEvent(currentPosition))
                    editView.setGone()
                }
            }
        })
        // The first tab is selected on open, so its edit button is shown directly.
        editView.show2()
        binding.editView.setOnClickListener { postEvent(VocabularyEditEvent(currentPosition)) }
        // For example, on the second tab currentPosition is 1, so the incorrect-answers event is
        // logged and VocabularyTestEvent(1) is posted.
        binding.startTest.setOnClickListener {
            if (currentPosition == 0) {
                this.logAnalyticsEvent("Self_Vocab_PracticeSavedWords")
            } else {
                this.logAnalyticsEvent("Self_Vocab_PracticeIncorrectAnswers")
            }
            postEvent(VocabularyTestEvent(currentPosition))
        }
    }

    /**
     * Both getters read through the lazy binding, so calling them before initPage would inflate
     * the layout and set the content view.
     */
    val editView: TextView get() = binding.editView
    val startTest: TextView get() = binding.startTest

    override fun needsEventBus(): Boolean = false
}
