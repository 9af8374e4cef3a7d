/*
 * Shows the list of recorded live courses. initPage sets up the toolbar, tab strip and pager,
 * wires the buy button and the page-change analytics, then fetches the list over HTTP behind a
 * loading dialog that closes when the request finishes. A successful response fills the header
 * texts, the optional buy button and discount label, and replaces the pager adapter's categories.
 * The tab strip and its divider appear only for two or more categories, and the pager then jumps
 * to the last category whose location is 1. A payment status event, delivered on the main thread,
 * reloads the list so a purchase refreshes what is shown.
 */
package com.norrizo.live

import android.os.Bundle
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.LiveRecordListBean
import com.norrizo.bean.LiveRecordListItemBean
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.event.PayStatusEvent
import com.norrizo.http.HttpUtil
import dialog.SimpleOnPageChangeListener
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import live.LiveRecordAdapter
import org.greenrobot.eventbus.ThreadMode
import com.norrizo.comm.dip2px

class LiveRecordListActivity : BaseActivity() {

    /**
     * The first access inflates the layout and also makes it the content view, which happens in
     * initPage before any view is touched.
     */
    private val binding by lazy(ViewBindingFactory(this))
    private val pagerAdapter by lazy { LiveRecordAdapter(supportFragmentManager) }

    /**
     * Holds the same list given to the pager adapter, so a page position maps straight to its
     * category; null until the first successful load.
     */
    private var records: ArrayList<LiveRecordListItemBean>? = null

    private fun loadRecordList() {
        showLoadingDialog()
        HttpUtil.getLiveRecordList(object : HttpCallback<LiveRecordListBean>(this) {
            override fun onFinish() {
                dismissLoadingDialog()
            }

            override fun onSuccess2(t: LiveRecordListBean) {
                showRecordList(t)
            }
        })
    }

    private fun showRecordList(t: LiveRecordListBean) {
        binding.tvTitle.text = t.title
        if (t.content.isNullOrEmpty()) binding.tvContent.setGone() else {
            binding.tvContent.show2()
            binding.tvContent.text = t.content
        }

        // Both are hidden first, so a reload whose showButtons is not 1 clears buttons left
        // visible by an earlier response.
        binding.tvBuy.setGone()
        binding.tvPriceOff.setGone()
        if (t.showButtons == 1) {
            binding.tvBuy.show2()

            if (t.discountLabel?.isNotEmpty() == true) {
                binding.tvPriceOff.show2()
                binding.tvPriceOff.text = t.discountLabel
            }
        }
        // Passed on every load, with an empty string when the response has no discount label.
        pagerAdapter.setListOffset(t.discountLabel ?: "")
        // Hidden before the list is checked, so a null list or a single category leaves no tab
        // strip.
        binding.slidingTabLayout.setGone()
        binding.line.setGone()
        t.list?.let { items ->
            records = items
            pagerAdapter.getItems().clear()
            pagerAdapter.getItems().addAll(items)
            pagerAdapter.notifyDataSetChanged()
            if (items.size >= 2) {
                //显示标签栏，并选中最后一个location为1的分类
                val find = items.withIndex().findLast { it.value.location == 1 }
                binding.slidingTabLayout.show2()
                binding.slidingTabLayout.setViewPager(binding.viewPager)
                binding.line.show2()
                // For example, locations [1, 0, 1] select index 2; with no location of 1 the first
                // page is selected.
                binding.viewPager.setCurrentItem(find?.index ?: 0, true)
            }
        }
    }

    override fun needsEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        loadRecordList()
    }

    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarTitle(getString(R.string.live_record), binding.iconBack, binding.iconRight, binding.toolBarTitle)
        this.logScreenView("VideoCourse")
        // Keeps two neighbouring pages on each side alive, so switching categories does not
        // rebuild their fragments.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = pagerAdapter
        binding.slidingTabLayout.setCustomTabView(R.layout.tab_indicator, R.id.tab_indicator_value)
        binding.slidingTabLayout.setSelectedIndicatorColors(this.getColorCompat(R.color.theme_color))
        binding.slidingTabLayout.setTabTextColors(R.color.theme_color, R.color.txt_default)
        binding.slidingTabLayout.setSelectedIndicatorHeight(3)
        // Half of what remains of a third of the screen after 24dp; for example a 1080px screen at
        // 3x density gives (360 - 72) / 2 = 144px.
        binding.slidingTabLayout.setSelectedLineMargin((App.screenWidth / 3 - dip2px(24f)) / 2)
        binding.viewPager.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val firstOrNull = records?.get(position)
                firstOrNull?.let {
                    this@LiveRecordListActivity.logAnalyticsEvent("VideoCourse_Click${it.name}")
                }
            }
        })
        binding.tvBuy.setOnClickListener {
            this.openVipBuy(false, "VideoCourse", "VideoCourse")
            this@LiveRecordListActivity.logAnalyticsEvent("VideoCourse_PayVIP")
        }
        loadRecordList()
    }
}
