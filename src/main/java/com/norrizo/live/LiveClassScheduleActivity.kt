/*
 * Shows a live-class schedule as three tabs (upcoming, completed, all) in a ViewPager, plus a
 * banner for a live session that appears when a LiveActivityShowEvent arrives. initPage builds one
 * map per tab holding status, title and course_id, passes them to LiveScheduleAdapter, links the
 * sliding tab strip and selects the tab that matches the intent's status. Events are debounced:
 * each one cancels the pending job and schedules showLivingEntry after 500 ms. Tapping the banner
 * enters the live room and logs an analytics event.
 */
package com.norrizo.live

import android.os.Bundle
import android.view.View
import app.binding.ActivityLiveClassScheduleBinding
import app.live.list.LiveListBinder
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.event.LiveActivityShowEvent
import kotlinx.coroutines.Job
import live.LiveScheduleAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.norrizo.comm.dip2px

class LiveClassScheduleActivity : BaseActivity() {

    /**
     * setContentView runs inside apply, so the first access to binding also attaches the layout.
     */
    private val binding by lazy {
        ActivityLiveClassScheduleBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Holds the delayed job for the latest event so that a newer event can cancel it.
     */
    private var pendingJob: Job? = null

    override fun needsEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // The banner is hidden on every resume, so it shows again only after a new event.
        binding.groupLiving.setGone()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LiveActivityShowEvent) {
        // Cancelling first means that three events within 500 ms lead to a single showLivingEntry
        // call, for the last event.
        pendingJob?.cancel()
        val activity = this
        pendingJob = this.runAfterDelay(500L) { showLivingEntry(event, activity) }
    }

    private fun showLivingEntry(event: LiveActivityShowEvent, activity: LiveClassScheduleActivity) {
        val status = event.item.status
        val status1 = status?.value
        // A null status fails the check against 31, so the banner stays hidden, as it does when
        // the delayed call runs after the activity is destroyed.
        if (status1 != 31 || activity.isDestroyed) return

        binding.groupLiving.show2()
        binding.tvLivingTime.text = event.item.start_date
        binding.bgView.setOnClickListener {
            openLiveRoom(activity, event, it)
        }
    }

    private fun openLiveRoom(activity: LiveClassScheduleActivity, event: LiveActivityShowEvent, it: View) {
        LiveListBinder.enterLive(activity, event.item)
        // num is optional, and when present it goes into the event name, e.g. a num of 3 logs
        // "My_LiveLesson_WatchLive_3".
        event.item?.num?.let {
            activity?.logAnalyticsEvent("My_LiveLesson_WatchLive_${it.toInt()}")
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // Missing extras default to an empty course id and status "1", which is the first tab.
        val courseId = intent?.getStringExtra("course_id")?:""
        val status = intent?.getStringExtra("status")?:"1"
        initToolbarIcon(
            getString(R.string.live_live_schedule),
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle,
            leftIcon = R.mipmap.icon_back_auth
        )
        val tabList = arrayListOf<HashMap<String, String>>()
        val item1 = HashMap<String, String>()
        item1["status"] = "1"
        item1["title"] = getString(R.string.live_live_uncoming)
        item1["course_id"] = courseId
        tabList.add(item1)

        val item2 = HashMap<String, String>()
        item2["status"] = "2"
        item2["title"] = getString(R.string.live_live_completed)
        item2["course_id"] = courseId
        tabList.add(item2)

        val item3 = HashMap<String, String>()
        item3["status"] = "0"
        item3["title"] = getString(R.string.live_live_all)
        item3["course_id"] = courseId
        tabList.add(item3)

        val adapter = LiveScheduleAdapter(tabList, supportFragmentManager)

        // A limit of 2 keeps both other tab pages alive beside the current one.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter

        binding.slidingTabLayout.setCustomTabView(R.layout.tab_indicator, R.id.tab_indicator_value)
        binding.slidingTabLayout.setSelectedIndicatorColors(this.getColorCompat(R.color.theme_color))
        binding.slidingTabLayout.setTabTextColors(R.color.theme_color, R.color.txt_default)
        binding.slidingTabLayout.setSelectedIndicatorHeight(2)
        binding.slidingTabLayout.setSelectedLineMargin(dip2px(20F))
        binding.slidingTabLayout.setViewPager(binding.viewPager)
        // If no tab's status matches, pos stays 0, and status "0" selects index 2, the "all" tab.
        var pos = 0
        for (i in tabList.indices) {
            if (status == tabList[i]["status"]) {
                pos = i
            }
        }
        binding.viewPager.currentItem = pos
    }

}
