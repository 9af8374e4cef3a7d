/*
 * Builds a three-tab homework screen in which each tab is a map holding a status code and a title.
 * The list goes to StatusPagerAdapter to back the ViewPager, and the styled sliding tab layout is
 * then bound to that pager. The page whose status matches the intent's "status" extra is opened
 * first.
 */
package com.norrizo.homework

import android.os.Bundle
import com.norrizo.BaseActivity
import com.norrizo.R
import androidx.viewpager.widget.ViewPager
import com.norrizo.view.MySlidingTabLayout
import com.norrizo.comm.getColorCompat
import util.DensityUtil
import adapter.StatusPagerAdapter

class HomeWorkListAcitvity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_home_work_list
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the intent or its extra is missing, the status falls back to "1", which is the first
        // tab's status.
        val status = intent?.getStringExtra("status") ?: "1"
        setTitleWithIcon(getString(R.string.me_homework), R.mipmap.icon_homework)
        // Insertion order fixes tab order, so indexes 0, 1 and 2 carry statuses "1", "2" and "0",
        // and the lookup below relies on this.
        val postList = ArrayList<HashMap<String, String>>()
        val postHashMap1 = HashMap<String, String>()
        postHashMap1.put("status", "1")
        postHashMap1.put("title", getString(R.string.homework_not_done))
        postList.add(postHashMap1)
        val postHashMap2 = HashMap<String, String>()
        postHashMap2.put("status", "2")
        postHashMap2.put("title", getString(R.string.homework_done))
        postList.add(postHashMap2)
        val postHashMap3 = HashMap<String, String>()
        postHashMap3.put("status", "0")
        postHashMap3.put("title", getString(R.string.live_live_all))
        postList.add(postHashMap3)

        val pagerAdapter = StatusPagerAdapter(postList, supportFragmentManager)
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = pagerAdapter
        slidingTabLayout.setCustomTabView(R.layout.custom_tab_view, R.id.tabTextView)
        slidingTabLayout.setSelectedIndicatorColors(this.getColorCompat(R.color.colorPrimary))
        slidingTabLayout.setTabTextColors(R.color.colorPrimary, R.color.color_333333)
        slidingTabLayout.setSelectedIndicatorHeight(2)
        slidingTabLayout.setSelectedLineMargin(DensityUtil.dpToPx(50f))
        slidingTabLayout.setViewPager(viewPager)

        // select the tab whose status matches the one passed in the intent
        var statusIndex = 0
        // The statuses are distinct, so at most one entry matches: "0" gives index 2, and an
        // unknown value such as "5" leaves index 0.
        postList.forEachIndexed { index, map -> if (status == map["status"]) {
            statusIndex = index
        }   }
        viewPager.currentItem = statusIndex
    }
}

/**
 * Each read of these properties calls findViewById again, because the result is not cached.
 */
private val HomeWorkListAcitvity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
private val HomeWorkListAcitvity.slidingTabLayout: MySlidingTabLayout get() = findViewById(R.id.slidingTabLayout)
