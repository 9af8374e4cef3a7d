/*
 * Loads the live schedule for one course and status, then shows either the list or the empty
 * views. Only for status "0" does a load also sync the items' calendar entries and start a
 * countdown for a soon-starting item. Loads come from onResume, throttled to one per 2000 ms, and
 * from pull-to-refresh, which isLoadMore blocks while a load is running. The single subscription
 * field is shared by loads and countdowns, and each one cancels the previous, so at most one
 * countdown ticks. initView must run first, because it creates the lateinit adapter that loads and
 * countdowns use.
 */
package com.norrizo.live.fragment

import com.norrizo.comm.timerInterval
import com.norrizo.comm.TimerListener
import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.BaseBindingFragment
import app.binding.LiveListBinding2
import com.norrizo.bean.CalendarBean
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.MyLiveList
import com.norrizo.comm.setGone
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.show2
import com.norrizo.comm.postEvent
import com.norrizo.event.LiveActivityShowEvent
import com.norrizo.http.HttpUtil
import dialog.CalendarHelper
import dialog.OnRefreshListener
import http.HttpCallback
import `in`.srain.cube.views.ptr.PtrFrameLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.LiveListAdapter
import rx.Subscription

class LiveScheduleListFragment : BaseBindingFragment<LiveListBinding2>(LiveListBinding2::inflate) {
    override fun isEventBusEnabled() = false

    private var subscription: Subscription? = null

    lateinit var adapter: LiveListAdapter
    private var lastLoadTime = 0L

    private var calendarJob: Job? = null//日历
    private var courseId = ""

    private var status = ""

    /**
     * Status 31 posts a show event; status 13 with left under 3600 starts a countdown. Example:
     * left 3599 gives 3599/3600 = 0 and starts one, while 3600 gives 1 and does not. Each
     * startCountdown cancels the one before, so only the last qualifying item keeps ticking.
     */
    private fun handleLiveItems(list: List<LiveListItem>) {
        subscription?.unsubscribe()
        list.forEach { item ->

            if (item.status?.value == 31) {
                postEvent(LiveActivityShowEvent(item))
            } else if (item.status?.value == 13) {
                // 不足一小时时开始倒计时
                item.left?.let { left ->
                    val leftTime = left.toInt()
                    if (leftTime / 3600 == 0) {
                        startCountdown(leftTime, item)
                    }
                }
            }
        }
    }

    private fun loadList() {
        // Set before the request so pull-to-refresh ignores pulls until onFinish clears it.
        isLoadMore = true
        subscription?.unsubscribe()
        HttpUtil.getLiveList(courseId, status, object : HttpCallback<MyLiveList>(activity) {
            override fun onPage(t: MyLiveList, success: Boolean) {
                super.onPage(t, success)
                t.list?.let { list ->
                    if ("0" == status) {//只处理状态为0的
                        intoCalendar()//同步日历
                        handleLiveItems(list)
                    }
                    adapter.setModels(list)
                    if (list.size <= 0) {
                        binding.ptrFrame.setGone()
                        binding.emptyView.show2()
                        binding.emptyView1.show2()
                    } else {
                        binding.ptrFrame.show2()
                        binding.emptyView.setGone()
                        binding.emptyView1.setGone()
                    }
                } ?: run {
                    binding.ptrFrame.setGone()
                    binding.emptyView.show2()
                    binding.emptyView1.show2()
                }
            }

            // Ends the refresh animation and clears isLoadMore so later pulls can load again.
            override fun onFinish() {
                binding.ptrFrame.refreshComplete()
                isLoadMore = false
            }
        })
    }

    /**
     * Counts leftTime down by one per tick. Example: time 3 writes 2 into item.left on the first
     * tick, then reaches 1 on the second tick, which reloads the list and stops.
     */
    private fun startCountdown(time: Int, item: LiveListItem) {
        subscription?.unsubscribe()
        var leftTime = time
        subscription = timerInterval(1, object : TimerListener {
            override fun onNext() {
                binding.listView.apply {
                    --leftTime
                    if (leftTime <= 1) {
                        loadList()
                        // Qualified, because inside apply on the list view the fragment's fields
                        // need the outer receiver.
                        this@LiveScheduleListFragment.subscription?.unsubscribe()
                    } else {
                        item.left = leftTime
                        this@LiveScheduleListFragment.adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }
    /**
     * If either calendar permission is missing, it requests both and skips the sync for this call.
     */
    fun intoCalendar() {
        val readPermission = Manifest.permission.READ_CALENDAR
        val writePermission = Manifest.permission.WRITE_CALENDAR

        if (ContextCompat.checkSelfPermission(requireActivity(), readPermission) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireActivity(), writePermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(readPermission, writePermission), 101)
            return
        }
        // Cancels any running sync so two jobs never remove and add events at the same time.
        calendarJob?.cancel()
        calendarJob = GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val serverCalendarMap = HashMap<String, CalendarBean>()
                adapter.modelList?.forEach {
                    (it as LiveListItem).calendar.forEach { e ->
                        val key = e.title + e.desc + e.startTime * 1000L + e.endTime * 1000L
                        serverCalendarMap[key] = e
                    }
                }
                // Existing events matching the map are removed before each unique entry is added;
                // advance/60 uses integer division.
                CalendarHelper.removeExistingEvents(context, serverCalendarMap)
                serverCalendarMap.values.forEach { e ->
                    CalendarHelper.addEvent(context, e.title, e.desc, e.startTime * 1000L, e.endTime * 1000L, e.advance / 60)
                }
            }
        }
    }

    /**
     * Stops the countdown and the calendar job once the view is gone, since both touch binding or
     * adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.unsubscribe()
        calendarJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        val currentTime = System.currentTimeMillis()
        // Skips the load when less than 2000 ms has passed since the last one. The first resume
        // always loads, because lastLoadTime starts at 0.
        if (currentTime - lastLoadTime >= 2000) {
            lastLoadTime = currentTime
            loadList()
        }
    }

    override fun initView(v: View) {
        if (context == null) return

        // 获取传入参数
        arguments?.let {
            courseId = it.getString("course_id") ?: ""
            status = it.getString("status") ?: ""
        }

        // The adapter starts empty, and loadList fills it through setModels.
        val models = ArrayList<LiveListItem>()
        adapter = LiveListAdapter(v.context, models)

        // 下拉刷新
        setupRefresh(context, binding.ptrFrame, object : OnRefreshListener {
            override fun onRefresh(frame: PtrFrameLayout) {
                if (!isLoadMore) {
                    loadList()

                }
            }
        })

        // 设置适配器
        binding.listView.adapter = adapter
    }
}
