/*
 * Shows the user's essays in one of two modes chosen from the launching intent. With a non-empty
 * exr_id extra it hides the tabs and pager and hands exr_src and exr_id to the single essay list
 * view. Otherwise it requests the essay levels with signed parameters, builds one tab TextView and
 * one pager page per level, and keeps tab highlight and pager page in step through tab clicks and
 * a page-change listener.
 */
package com.norrizo.essay

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.binding.EssayListActivityBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Essay
import com.norrizo.comm.setGone
import com.norrizo.essay.adapter.EssayListPagerAdapter
import com.norrizo.http.HttpUtil
import http.HttpCallback

/**
 * The user's essays: one tab a level (v4/essay/levels), or, when opened from an essay with
 * exr_src and exr_id, the essays written for that exercise.
 */
class EssayListActivity : BaseActivity() {
    /**
     * The first access inflates the layout and installs it as the content view, so initPage's
     * first use of binding is what puts the views on screen.
     */
    private val binding: EssayListActivityBinding by lazy {
        EssayListActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarTitleRes(R.string.my_essay, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        // A missing extra becomes an empty string, which selects the levels mode below.
        val exrId = intent.getStringExtra("exr_id") ?: ""
        if (exrId.isNotEmpty()) {
            binding.slidingTabLayout.setGone()
            binding.viewPager.setGone()
            binding.essayListLayout.load(null, intent.getStringExtra("exr_src"), exrId)
            // Returning here keeps the levels request and the tab setup from running in exercise
            // mode.
            return
        }
        binding.essayListLayout.setGone()
        val params = HttpUtil.newParams()
        // prepareParams adds the user's credentials, the common fields and the sign, so it must
        // run before the request is built from params.
        HttpUtil.prepareParams(params)
        HttpUtil.execute(HttpUtil.apiService().essayLevels(params), object : HttpCallback<Essay>(this) {
            override fun onSuccess2(t: Essay) {
                showLevels(t)
            }
        })
    }

    private fun showLevels(essay: Essay) {
        // A response with no items leaves the tab row and the pager empty.
        val levels = essay.items ?: return
        binding.viewPager.adapter = EssayListPagerAdapter(levels) {}
        levels.forEachIndexed { index, item ->
            val tab = TextView(this)
            tab.text = item.name
            // setPadding takes pixels, so this spacing does not scale with screen density.
            tab.setPadding(24, 16, 24, 16)
            // Each listener captures its own index, so tapping the third tab moves the pager to
            // page 2.
            tab.setOnClickListener { binding.viewPager.currentItem = index }
            // Width 0 with weight 1 splits the row evenly: with four levels, each tab takes a
            // quarter of the width.
            binding.slidingTabLayout.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        // The page-change listener only fires on changes, so the first tab is highlighted by hand;
        // with no levels the loop in selectTab runs zero times.
        selectTab(0)
    }

    private fun selectTab(position: Int) {
        for (i in 0 until binding.slidingTabLayout.childCount) {
            // Every tab is updated, not only the new one, so the previously selected tab loses its
            // selected state and colour in the same pass.
            binding.slidingTabLayout.getChildAt(i).isSelected = i == position
            (binding.slidingTabLayout.getChildAt(i) as TextView).setTextColor(getColor(if (i == position) R.color.text_main_menu_pressed else R.color.text_main_menu_default))
        }
    }
}
