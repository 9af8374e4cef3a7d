/*
 * Shows a history screen where each special HSKK level gets a tab and a pager page. On every
 * resume it fetches the level list, rebuilds the tab strip, attaches a new pager adapter and
 * preselects the level whose id matches the stored local level. Tabs and pager stay in sync both
 * ways: tapping a tab sets the pager's current item, and the page-change listener restyles the
 * matching tab. currentMenuBinding remembers the tab styled as selected so the next selection can
 * revert it.
 */
package com.norrizo.hskk

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.HSKKLevel
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.show2
import app.binding.SpecialHistoryBinding
import app.binding.TableMenuBinding
import dialog.SimpleOnPageChangeListener
import app.drawable.DrawableHelper
import http.HskkApi
import http.HttpCallback
import report.LevelRecordPagerAdapter
import util.UserPrefs

/**
 * HSKK 特殊测评历史记录
 */
class HSKKSpecialHistoryActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so initPage's first
     * use of binding is what attaches the layout.
     */
    private val binding: SpecialHistoryBinding by lazy {
        SpecialHistoryBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val selectedColor = Color.parseColor("#3FA2FB")
    private val unselectedColor = Color.parseColor("#989EA4")

    /**
     * Stays null until selectTabOf first runs.
     */
    private var currentMenuBinding: TableMenuBinding? = null

    /**
     * Routes swipes and programmatic page changes to the tab styling.
     */
    private val pageChangeListener = object : SimpleOnPageChangeListener() {
        override fun onPageSelected(i: Int) {
            selectTabOf(i)
        }
    }

    override fun needsEventBus(): Boolean = false

    override fun initPage(bundle: Bundle?) {
        binding.tooBarLayout.toolBarTitle.setTextColorRes(R.color.txt_default)
        initToolbarIcon(
            getString(R.string.history_record),
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle,
            R.mipmap.icon_back_gray3
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume rebuilds the tabs, so the unread dots reflect the latest server
        // data.
        loadLevels()
    }

    private fun loadLevels() {
        HskkApi.getSpecialLevel(object : HttpCallback<Any?>() {
            override fun onSuccess2(data: Any?) {
                renderLevels(data as ArrayList<HSKKLevel>)
            }

            private fun renderLevels(t: ArrayList<HSKKLevel>) {
                binding.viewPager.offscreenPageLimit = 10
                // Clearing first keeps repeated loads from appending duplicate tabs.
                binding.slidingTabLayout.removeAllViews()

                // Stays at the first tab when no level id matches the stored value.
                var position = 0
                val localLevelId = UserPrefs.getStringOrDefault("local_hskk_level", "")

                for ((index, level) in t.withIndex()) {
                    // If several levels share the stored id, the last match wins.
                    if (level.id == localLevelId) {
                        position = index
                    }
                    val tabBinding = TableMenuBinding.inflate(
                        LayoutInflater.from(binding.slidingTabLayout.context), binding.slidingTabLayout, false
                    )
                    binding.slidingTabLayout.addView(tabBinding.root)
                    tabBinding.tableMenuTextView.text = level.title ?: ""
                    // A null unread count counts as 0, so the dot shows only for positive counts.
                    if ((level.unread ?: 0) > 0) {
                        tabBinding.tableReadView.background = DrawableHelper.roundedSolidInt("#FF666A", 100)
                        tabBinding.tableReadView.show2()
                    } else {
                        tabBinding.tableReadView.setGone()
                    }
                    tabBinding.tableMenuLayout.setOnClickListener {
                        selectPage(index)
                    }
                }

                val adapter = LevelRecordPagerAdapter(t)
                binding.viewPager.adapter = adapter

                binding.slidingTabLayout.show2()
                binding.viewPager.show2()
                // Removing before adding keeps a single registration across repeated loads.
                binding.viewPager.removeOnPageChangeListener(pageChangeListener)
                binding.viewPager.addOnPageChangeListener(pageChangeListener)

                // Styling here is the only path that marks tab 0, because currentItem is not
                // assigned when position is 0.
                selectTabOf(position)

                if (position > 0) {
                    binding.viewPager.currentItem = position
                }
            }

            private fun selectPage(position: Int) {
                binding.viewPager.currentItem = position
            }
        })
    }

    private fun selectTabOf(position: Int) {
        // A position with no tab view returns early and leaves the styling unchanged.
        val childView = binding.slidingTabLayout.getChildAt(position) ?: return
        val newBinding = TableMenuBinding.bind(childView)

        currentMenuBinding?.tableMenuTextView?.setTextColor(unselectedColor)
        currentMenuBinding?.tableMenuTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

        currentMenuBinding = newBinding
        newBinding.tableMenuTextView.setTextColor(selectedColor)
        newBinding.tableMenuTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

        // Uses the tab's x offset within the strip, so that tab's left edge scrolls to the start
        // of the visible area.
        binding.scrollView.smoothScrollTo(childView.x.toInt(), 0)
    }
}
