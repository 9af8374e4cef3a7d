/*
 * Runs the home screen. It first draws a cached copy of the home payload, then fetches fresh data
 * for the current level and binds each section from one NewHomeData object: banner pager, training
 * list, system-class progress card, live lesson card and recorded-lesson strip. The promotion bar
 * is fetched separately on every resume and has its own one-second countdown coroutine. The live
 * card may start a second countdown. levelId is shared state: it is the request parameter and the
 * first part of the local cache key, and refreshLevelLabel or a LevelEvent can replace it. Each
 * successful fetch is written back to that cache entry.
 */
package com.norrizo.home.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import com.google.gson.Gson
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.*
import com.norrizo.comm.*
import app.binding.NewHomeBinding as FNewHomeBinding
import com.norrizo.db.bean.ApiJsonData
import com.norrizo.event.HomeWebPayEvent
import com.norrizo.event.LevelEvent
import com.norrizo.event.NotifyCountEvent
import com.norrizo.home.CourseIndexActivity
import com.norrizo.home.adapter.NewHomeItemAdapter
import com.norrizo.home.adapter.NewHomeLiveRecordAdapter
import com.norrizo.http.HttpUtil
import com.norrizo.hsktest.HSKTestResultActivity
import com.norrizo.hsktest.HSKTestTipsActivity
import com.norrizo.live.LiveRecordListActivity
import com.norrizo.max.MaxMainActivity
import com.norrizo.me.NotifyListActivity
import com.norrizo.medal.MedalInfoActivity
import com.norrizo.systemclass.SystemClassMainActivity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import dialog.CalendarHelper
import dialog.OnRefreshListener
import dialog.ResultProvider
import dialog.SimpleOnPageChangeListener
import dialog.UserHolder
import app.drawable.DrawableHelper
import `in`.srain.cube.views.ptr.PtrFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.live.list.LiveListBinder
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.span.ThreeGroupSpan
import svga.SvgaDynamicDrawable
import util.AnalyticsUtils
import util.UserPrefs
import com.norrizo.comm.dip2px
import com.norrizo.comm.getTimeFormate
import com.norrizo.comm.goToController
import com.norrizo.comm.goToAction

/**
 * Home tab fragment on the generic binding base. The view binding is reached either as binding or
 * as the nullable bindingOrNull; async callbacks use bindingOrNull so they skip their work once
 * the view is gone.
 */
class NewHomeFragment : BaseBindingFragment<FNewHomeBinding>(FNewHomeBinding::inflate) {

    /**
     * Level id kept as a string. It defaults to "1" and falls back to "1" when preferences hold 0.
     * It is both the home request parameter and the prefix of the cache key.
     */
    private var levelId = "1"
    /**
     * Target of a tap on the promotion bar. When it is empty, the tap opens the VIP purchase
     * screen instead of routing a URI.
     */
    private var advAction = ""
    private var refreshing = false
    /**
     * Cancelled at the start of every bindLive, together with liveCountdownJob.
     */
    private var liveJob: Job? = null
    /**
     * Coroutine that ticks the live-lesson countdown. It is cancelled on each rebind of the live
     * card and in onDestroy, so only one loop writes to the card.
     */
    private var liveCountdownJob: Job? = null
    /**
     * True when the user profile has an HSK test level. It picks the result screen over the tips
     * screen and decides which analytics event is logged.
     */
    private var hasHskTest = false
    /**
     * Copied from the profile's can_test field. Any value other than 1 sends the HSK test tap to
     * the VIP purchase screen.
     */
    private var canTest: Int = 0
    private val itemAdapter = NewHomeItemAdapter()
    /**
     * Banner names already reported as shown, so each banner's show event is logged once per
     * fragment instance even while the pager keeps cycling. Both key and value are the name.
     */
    val shownBanners = HashMap<String, String>()
    private var refreshJob: Job? = null
    /**
     * Countdown coroutine for the promotion bar. bindAdv replaces it on each call.
     */
    private var advCountdownJob: Job? = null
    /**
     * Kept so the previous listener can be removed before a new one is added when banners are
     * rebound. Without this, every refresh would stack another listener and repeat the show
     * logging.
     */
    private var bannerPageListener: SimpleOnPageChangeListener? = null

    // ── Lifecycle ──────────────────────────────────────────────────────────────

    override fun onResume() {
        super.onResume()
        // While the fragment is visible, the banner pager turns every 4000 ms; onPause stops it.
        bindingOrNull?.viewPager?.apply { startTurning(4000) }
        // The promotion bar, notification count and user profile are fetched again on every
        // resume, not only when the view is created.
        loadAdv()
        refreshLoginState()

        // Runs only when the recorded-lesson strip already has its adapter. It redraws the strip
        // and scrolls back to the last watched lesson, whose stored id may have changed while
        // another screen was open.
        val adapter = binding.recordItemRecyclerView.adapter as? NewHomeLiveRecordAdapter
        adapter?.let {
            it.notifyDataSetChanged()
            scrollToCurrentRecord()
        }
    }

    override fun onPause() {
        super.onPause()
        bindingOrNull?.viewPager?.stopTurning()
    }

    override fun onDestroy() {
        super.onDestroy()
        // These coroutines run on GlobalScope, so they are stopped here by hand rather than by the
        // lifecycle.
        advCountdownJob?.cancel()
        liveCountdownJob?.cancel()
        refreshJob?.cancel()
    }

    // ── Init ───────────────────────────────────────────────────────────────────

    override fun initView(view: View) {
        logScreenViewFragment("HSK_Home")
        // Returns early if the view binding is already gone.
        with(bindingOrNull ?: return) {
            recyclerView.adapter = itemAdapter
            // Sets levelId from preferences before the cache lookup below, so the cached entry for
            // the stored level is the one read.
            refreshLevelLabel()

            aiImageView.setOnClickListener { onMaxClick(it) }
            levelLayout.setOnClickListener { onChangeLevelClick(it) }
            recordMoreView.setOnClickListener { onRecordMoreClick(it) }
            rightIcon.setOnClickListener { onNotifyClick(it) }
            plusTopLayout.setOnClickListener { onPlusTopClick(it) }
            hskTestLayout.setOnClickListener { onHskTestClick(it) }
            scLayout.setOnClickListener { onScClick(it) }

            // Pull-to-refresh reloads the home data; loadHomeData's onFinish calls refreshComplete
            // to end the spinner.
            setupRefresh(activity, ptrFrame, object : OnRefreshListener {
                override fun onRefresh(frame: PtrFrameLayout) {
                    loadHomeData()
                }
            }, 0)

            viewPager.layoutParams?.apply {
                // The banner height keeps a 115:322 ratio to the screen width minus 38dp of
                // margins. For example, 1080 px wide with 38dp as 114 px gives 966 * 115 / 322 =
                // 345 px, using integer division.
                height = (App.screenWidth - dip2px(38f)) * 115 / 322
                viewPager.layoutParams = this
            }

            // Load cached home data
            try {
                // Reads the cached JSON for this level and user id. The key matches the one
                // written in loadHomeData's success callback, so the last fetched data appears
                // before the network reply.
                val cached = App.instance.daoSession?.apiJsonDataDao
                    ?.load("${levelId}_${UserPrefs.getString2("uid")}_v3/home/indexv2/")
                cached?.let {
                    val data = Gson().fromJson(it.json, NewHomeData::class.java)
                    bindHomeData(data)
                }
            } catch (e: Exception) {
                // Any failure reading or parsing the cache is only printed; the fresh request
                // below still runs.
                e.printStackTrace()
            }

            // Shows the loading dialog, which loadHomeData's onFinish dismisses.
            showDialog()
            loadHomeData()

            // Set timer chip backgrounds
            plusTopTimeHView.background =
                DrawableHelper.roundedSolid("#FFCBCB", dip2px(4f))
            // The hours, minutes and seconds chips of the promotion countdown share one light red
            // background with a 4dp corner radius.
            plusTopTimeMView.background =
                DrawableHelper.roundedSolid("#FFCBCB", dip2px(4f))
            plusTopTimeSView.background =
                DrawableHelper.roundedSolid("#FFCBCB", dip2px(4f))
        }
    }

    // ── EventBus handlers ──────────────────────────────────────────────────────

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NotifyCountEvent) {
        // The red dot shows only for a count above zero. The count arrives through
        // fetchNotifyCount, which posts this event instead of touching the view itself.
        bindingOrNull?.notifyCount?.isVisible = event.count > 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LevelEvent) {
        // The level change is applied only while the view exists. It stores the new id, shows its
        // name and reloads the home data behind the loading dialog.
        bindingOrNull?.let {
            levelId = event.id
            it.levelView.text = event.name
            showDialog()
            loadHomeData()
        }
    }

    // ── Login state ────────────────────────────────────────────────────────────

    private fun refreshLoginState() {
        // Logged-in users get a notification count and a profile refresh. Logged-out users have
        // the red dot and the HSK test entry hidden.
        if (UserPrefs.isLoggedIn()) {
            fetchNotifyCount()
            fetchUser()
        } else {
            bindingOrNull?.apply {
                notifyCount.setGone()
                hskTestLayout.setGone()
            }
        }
    }

    private fun fetchUser() {
        // UserHolder.refreshUser hands the fetched user to applyUserInfo.
        UserHolder.refreshUser { applyUserInfo(it) }
    }

    private fun applyUserInfo(t: User) {
        bindingOrNull?.apply {
            // The HSK test entry only becomes visible once a user profile arrives.
            hskTestLayout.show2()
            hasHskTest = t.hsktLevel != null
            hskLevelView.text = t.hsktLevelLabel.toString()
            canTest = t.can_test
            // The unread essay count becomes the badge on the training list; missing essay info
            // counts as 0.
            itemAdapter.setBadgeCount(t.essay?.unread ?: 0)
            // Also re-reads levelId from preferences, so every profile refresh resets levelId to
            // the stored level.
            refreshLevelLabel()
        }
    }

    private fun refreshLevelLabel() {
        // The stored level is an int that defaults to 1; a stored 0 also ends up as "1".
        levelId = UserPrefs.getInt2("local_current_level", 1).toString()
        if (levelId.isEmpty() || levelId == "0") {
            levelId = "1"
        }
        // The label replaces the level text only when it is non-empty; otherwise the current text
        // stays.
        val label = UserPrefs.getString2("level_label")
        if (label.isNotEmpty()) {
            bindingOrNull?.levelView?.text = label
        }
    }

    private fun fetchNotifyCount() {
        HttpUtil.getNotifyCount(object : HttpCallback<NotifyCount>(activity) {
            override fun onSuccess2(t: NotifyCount) {
                // The count is broadcast on the event bus and picked up by this fragment's
                // NotifyCountEvent subscriber.
                postEvent(NotifyCountEvent(t.count))
            }
        })
    }

    // ── HTTP callbacks ─────────────────────────────────────────────────────────

    private fun loadAdv() {
        // The result goes to bindAdv, which rebuilds the whole promotion bar.
        HttpUtil.getHomeAdv(object : HttpCallback<NewHomeAdvBean>(context) {
            override fun onSuccess2(t: NewHomeAdvBean) = bindAdv(t)
        })
    }

    private fun loadHomeData() {
        // Each reload also refreshes the user, which updates the HSK entry, the training badge and
        // the level label.
        fetchUser()
        refreshing = false
        HttpUtil.getHomeIndex(levelId, object : HttpCallback<NewHomeData>(context) {
            // Ends pull-to-refresh and hides the loading dialog shown by initView or the
            // LevelEvent handler.
            override fun onFinish() {
                bindingOrNull?.ptrFrame?.refreshComplete()
                dismissDialog()
            }

            override fun onSuccess2(t: NewHomeData) {
                bindHomeData(t)
                // Caches the full payload as JSON under the level and uid key that initView reads.
                // levelId is read when the response arrives, not when the request is sent.
                App.instance.daoSession?.apiJsonDataDao?.insertOrReplace(
                    ApiJsonData(
                        "${levelId}_${UserPrefs.getString2("uid")}_v3/home/indexv2/",
                        Gson().toJson(t)
                    )
                )
            }
        })
    }

    private fun loadLive() {
        // Fetches only the live card for the current level; requestCalendarPermission calls it
        // when both calendar permissions are already granted.
        HttpUtil.getHomeLive(levelId, object : HttpCallback<NewHomeLiveBean>(context) {
            override fun onSuccess2(t: NewHomeLiveBean) = bindLive(t)
        })
    }

    // ── Advertisement banner ───────────────────────────────────────────────────

    private fun bindAdv(bean: NewHomeAdvBean?) {
        bindingOrNull?.apply {
            // A missing action clears advAction, so the bar tap falls back to the VIP purchase
            // screen.
            advAction = bean?.action ?: ""

            if (bean?.bg.isNullOrEmpty()) {
                plusTopBgView.setGone()
            } else {
                plusTopBgView.loadImageOrIgnore(bean?.bg)
                plusTopBgView.show2()
            }

            // Icon: lottie animation, image url or default drawable
            when {
                // Icon choice: a value containing ".json" is played as a Lottie animation, an
                // empty or missing value uses the bundled default, and anything else is loaded as
                // an image.
                bean?.plus_icon?.contains(".json") == true -> {
                    plusTopIconView.loadLottie(bean.plus_icon)
                    plusTopIconView.playAnimation()
                }
                bean?.plus_icon.isNullOrEmpty() -> {
                    plusTopIconView.setImageResource(R.mipmap.plus_top_default)
                }
                else -> {
                    plusTopIconView.loadImageOrIgnore(bean?.plus_icon)
                }
            }

            // Seconds left on the offer. A null bean or field counts as 0 and goes straight to the
            // sale-icon branch.
            var timeLeft = bean?.time_left ?: 0

            if (timeLeft > 0) {
                plusTopSaleView.setGone()
                plusTopTimeView.show2()
                showTimeLeft(timeLeft)

                // Cancels any previous countdown so two loops never update the chips at once.
                advCountdownJob?.cancel()
                // Ticks once a second on the main thread. For example, time_left 3 shows 3, 2 and
                // 1; after the last delay the timer is hidden and the sale icon is shown if one
                // exists.
                advCountdownJob = GlobalScope.launch(Dispatchers.Main) {
                    while (timeLeft > 0) {
                        showTimeLeft(timeLeft)
                        delay(1000L)
                        timeLeft--
                    }
                    plusTopTimeView.setGone()
                    if (bean?.sale_icon.isNullOrEmpty()) {
                        plusTopSaleView.setGone()
                    } else {
                        plusTopSaleView.loadImageOrIgnore(bean?.sale_icon)
                        plusTopSaleView.show2()
                    }
                }
            } else {
                // No countdown: stops any running loop and shows the sale icon directly, or hides
                // it when it is empty.
                advCountdownJob?.cancel()
                plusTopTimeView.setGone()
                if (bean?.sale_icon.isNullOrEmpty()) {
                    plusTopSaleView.setGone()
                } else {
                    plusTopSaleView.loadImageOrIgnore(bean?.sale_icon)
                    plusTopSaleView.show2()
                }
            }
        }
    }

    private fun showTimeLeft(timeLeft: Int) {
        // Expects getTimeFormate to give exactly three colon-separated fields for hours, minutes
        // and seconds. Any other shape leaves the chips unchanged.
        val parts = getTimeFormate(timeLeft).split(":")
        if (parts.size == 3) {
            bindingOrNull?.let {
                it.plusTopTimeHView.text = parts[0]
                it.plusTopTimeMView.text = parts[1]
                it.plusTopTimeSView.text = parts[2]
            }
        }
    }

    // ── Banner viewpager ───────────────────────────────────────────────────────

    private fun bindBanner(banner: ArrayList<Banner>?) {
        bindingOrNull?.apply {
            // A null or empty banner list hides the pager.
            if (banner != null && banner.isNotEmpty()) {
                // The pager gets only the image URLs. The click and page handlers keep the full
                // list so they can look up name and action by position.
                val urls = banner.map { it.image }
                viewPager.show2()
                viewPager.setPages(ResultProvider(), urls)
                    .setPageIndicator(intArrayOf(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused))
                viewPager.setOnItemClickListener { onBannerClick(banner, it) }
                // Removes the previous listener first, so rebinding does not stack listeners.
                bannerPageListener?.let { viewPager.viewPager.removeOnPageChangeListener(it) }
                bannerPageListener = object : SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // Guards against a position past the end of the list. Banners without a
                        // name are never logged as shown.
                        if (banner.size > position) {
                            val item = banner[position]
                            val name = item.name
                            if (name != null && shownBanners[name] == null) {
                                logAnalyticsEventFragment("Home_Banner_${name}_Show")
                                shownBanners[name] = name
                            }
                        }
                    }
                }
                bannerPageListener?.let { viewPager.viewPager.addOnPageChangeListener(it) }
            } else {
                viewPager.setGone()
            }
        }
    }

    private fun onBannerClick(banner: ArrayList<Banner>, index: Int) {
        // Always logs a generic banner event, plus a named click event when the banner has a name.
        AnalyticsUtils.logAnalyticsEvent(context, "banner")

        banner[index].name?.let {
            logAnalyticsEventFragment("Home_Banner_${it}_Click")
        }

        when {
            // action takes priority over androidParams. A banner with neither does nothing beyond
            // logging.
            !banner[index].action.isNullOrEmpty() -> {
                // Stores the pay origin in preferences before routing the action as a URI.
                UserPrefs.putString2("orderPayFrom", "home_bannerWriting")
                val action = banner[index].action
                val uri = Uri.parse(banner[index].action)
                goToController(action, uri, activity)
            }
            !banner[index].androidParams.isNullOrEmpty() -> {
                // The pay origin is stored only when androidParams contains this exact substring;
                // other params route without it.
                if (banner[index].androidParams?.contains("action≈buy,type≈3") == true) {
                    UserPrefs.putString2("orderPayFrom", "home_bannerWriting")
                }
                goToAction(banner[index].androidParams, activity)
            }
        }
    }

    // ── Training list ──────────────────────────────────────────────────────────

    private fun bindTraining(list: ArrayList<HomeItem>?) {
        bindingOrNull?.let {
            // A null or empty training list hides the list; otherwise the shared adapter gets the
            // new items.
            if (list != null && list.isNotEmpty()) {
                it.recyclerView.show2()
                itemAdapter.setItems(list)
            } else {
                it.recyclerView.setGone()
            }
        }
    }

    // ── HomeData binder ────────────────────────────────────────────────────────

    private fun bindHomeData(data: NewHomeData) {
        // Each section binder handles its own null and hides its view, so a partial payload still
        // binds the sections that are present.
        bindBanner(data.banner)
        // The spoken section is not drawn here; it is posted on the event bus instead.
        postSpokenEvent(data.spoken)
        bindTraining(data.training)
        bindQsg(data.qsg)
        bindLive(data.course)
        bindLiveRecord(data.incisively)
    }

    private fun postSpokenEvent(spoken: NewHomeSpokenBean?) {
        if (spoken == null) {
            // A missing spoken block posts an event carrying false and no details.
            postEvent(HomeWebPayEvent(false))
        } else {
            // Null fields become empty strings. The image is passed twice, filling two fields of
            // the event.
            postEvent(
                HomeWebPayEvent(
                    true,
                    spoken.name ?: "",
                    spoken.image ?: "",
                    spoken.image ?: "",
                    spoken.action ?: ""
                )
            )
        }
    }

    // ── Live section ───────────────────────────────────────────────────────────

    private fun bindLive(bean: NewHomeLiveBean?) {
        bindingOrNull?.apply {
            // Cancels the previous countdown first, so an old loop cannot overwrite the card after
            // a rebind or a hide.
            liveJob?.cancel()
            liveCountdownJob?.cancel()

            // A missing bean, a missing id or id 0 hides the whole card.
            if (bean?.id == null || bean.id == 0) {
                liveView.setGone()
                return
            }
            liveView.show2()

            // Reset all overlay state
            liveView.setOnClickListener(null)
            liveLivingView.setGone()
            price.setGone()
            svgaImageView.setGone()
            liveContentRightView.setGone()
            liveContentRightView.text = ""
            liveContentRightView.setBackgroundResource(R.color.clear)
            liveContentLeftView.setGone()
            liveContentLeftView.text = ""
            liveContentLeftView.setCompoundDrawables(null, null, null, null)
            liveContentLeftView.setBackgroundResource(R.color.clear)
            liveActionView.setGone()

            // Teacher image and title are set for every visible card, purchased or not.
            this@NewHomeFragment.loadImageFragment(bean.teacherImage ?: "", liveTeacherView)
            liveTitleView.text = bean.title

            // Unless isBuy is 1, the card shows only the teacher image and title and has no tap
            // action.
            if (bean.isBuy != 1) return

            // ── Currently in lesson ──
            if (bean.lesson?.status?.value == 31) {
                liveLivingView.show2()
                svgaImageView.show2()
                svgaImageView.let { iv ->
                    iv.show2()
                    // The animation is parsed asynchronously from assets. On error the image view
                    // is hidden; without a context nothing is parsed.
                    context?.let { ctx ->
                        SVGAParser(ctx).parse(
                            "svga/live_living.svga",
                            object : SVGAParser.ParseCompletion {
                                override fun onComplete(videoItem: SVGAVideoEntity) {
                                    iv.setImageDrawable(SvgaDynamicDrawable(videoItem))
                                    iv.startAnimation()
                                }
                                override fun onError() {
                                    iv.setGone()
                                }
                            }
                        )
                    }
                }
                liveView.setOnClickListener { onLiveStudyClick(bean, it) }
                return
            }

            // Every other purchased state opens bean.action on tap.
            liveView.setOnClickListener { onWaitLiveClick(bean, it) }

            when {
                // ── Has calendar reminder ──
                !bean.lesson?.calendar.isNullOrEmpty() -> {
                    liveActionView.show2()
                    // Only the first calendar entry is used.
                    val calendarBean = bean.lesson!!.calendar!![0]
                    // The button reads as already reminded only when read permission is granted
                    // and CalendarHelper finds a matching event. Times are seconds turned into
                    // milliseconds, e.g. 60 becomes 60000. Otherwise the blue button adds the
                    // reminder on tap. Without an activity the button stays visible with no new
                    // text or listener.
                    activity?.let { host ->
                        if (androidx.core.content.ContextCompat.checkSelfPermission(host, Manifest.permission.READ_CALENDAR) ==
                            PackageManager.PERMISSION_GRANTED &&
                            CalendarHelper.hasEvent(
                                host,
                                calendarBean.title,
                                calendarBean.desc,
                                calendarBean.startTime.toLong() * 1000,
                                calendarBean.endTime.toLong() * 1000
                            )
                        ) {
                            liveActionView.setBackgroundResource(R.drawable.bg_gray_r50)
                            liveActionView.text = getString(R.string.aleardy_notice)
                            liveActionView.setOnClickListener(null)
                        } else {
                            liveActionView.setBackgroundResource(R.drawable.bg_blue_r50)
                            liveActionView.text = getString(R.string.notice_me)
                            liveActionView.setOnClickListener { onCalendarNoticeClick(host, calendarBean, this, it) }
                        }
                    }
                }
                else -> {
                    liveActionView.setGone()
                }
            }

            // ── Left calendar icon ──
            liveContentLeftView.show2()
            // The date line always carries the calendar icon on its left.
            liveContentLeftView.setCompoundDrawablesWithIntrinsicBounds(
                root.context.resources.getDrawable(R.mipmap.icon_new_home_live_calendar), null, null, null
            )

            // ── Right countdown / date ──
            liveContentRightView.show2()
            // Grey text for the right-hand line, whether it shows the countdown or the date.
            liveContentRightView.setTextColor(Color.parseColor("#828A91"))

            // Status 13 counts down from lesson.left seconds; any other status shows a static
            // start date.
            when (bean.lesson?.status?.value) {
                13 -> {
                    // Countdown mode
                    liveContentRightView.text = ""
                    // Only bindLive and onDestroy cancel this loop.
                    liveCountdownJob = GlobalScope.launch(Dispatchers.Main) {
                        var left = bean.lesson?.left ?: 0
                        while (left > 0) {
                            // Hours are taken modulo 24 and each field is padded to two digits.
                            // For example, 90061 s gives 25 h, which becomes 01, then 1 min and 1
                            // s, so it shows 01:01:01.
                            val h = (left / 3600) % 24
                            val time = "${if (h >= 10) "$h" else "0$h"}:" +
                                    "${if ((left / 60) % 60 >= 10) "${(left / 60) % 60}" else "0${(left / 60) % 60}"}:" +
                                    "${if (left % 60 >= 10) "${left % 60}" else "0${left % 60}"}"

                            // Formats the localized template with the time. If the context is gone
                            // the template is empty, the result is empty and the text is left as
                            // it was.
                            val text = String.format(context?.getString(R.string.live_begin_time_min) ?: "", time)
                            if (text.isNotEmpty()) {
                                val span = SpannableStringBuilder(text)
                                // Applies ThreeGroupSpan only to the time inside the formatted
                                // text.
                                val start = text.indexOf(time)
                                span.setSpan(ThreeGroupSpan(), start, start + time.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                liveContentRightView.text = span
                            }
                            delay(1000L)
                            left--
                        }

                        // Transition to "currently in lesson"
                        liveLivingView.show2()
                        svgaImageView.show2()
                        svgaImageView.let { iv ->
                            iv.show2()
                            context?.let { ctx ->
                                SVGAParser(ctx).parse("svga/live_living.svga", object : SVGAParser.ParseCompletion {
                                    override fun onComplete(videoItem: SVGAVideoEntity) {
                                        iv.setImageDrawable(SvgaDynamicDrawable(videoItem))
                                        iv.startAnimation()
                                    }
                                    override fun onError() {
                                        iv.setGone()
                                    }
                                })
                            }
                        }
                        liveContentRightView.setGone()
                        liveContentLeftView.setGone()
                        liveActionView.setGone()
                        liveView.setOnClickListener { onLiveStudyClick(bean, it) }
                    }
                }
                else -> {
                    // Static date display
                    val date = bean.lesson?.start_date ?: " "
                    // The date goes inside a blue font tag, is put into the template and rendered
                    // as HTML by setHtmlText; a missing date becomes a single space.
                    val html = "<font color='#4E99FF'>$date</font>"
                    val template = context?.getString(R.string.live_begin_time_day_2) ?: ""
                    val text = String.format(template, html)
                    liveContentRightView.setHtmlText(text)
                }
            }
        }
    }

    private fun onLiveStudyClick(bean: NewHomeLiveBean, v: View) {
        logAnalyticsEventFragment("Home_Live_LiveStudy_Click")
        // Hands the lesson to LiveListBinder.enterLive, using the tapped view's context.
        LiveListBinder.enterLive(v.context, bean.lesson)
    }

    private fun onWaitLiveClick(bean: NewHomeLiveBean, v: View) {
        logAnalyticsEventFragment("Home_Live_waitLive_Click")
        // A null action becomes an empty string before it is parsed and routed.
        val action = bean.action ?: ""
        val uri = Uri.parse(action)
        goToController(action, uri, v.context)
    }

    private fun onCalendarNoticeClick(host: FragmentActivity, bean: CalendarBean, bind: FNewHomeBinding, v: View) {
        logAnalyticsEventFragment("Home_Live_waitLive_ClickCalendar")
        // Adds the event only with both read and write calendar permission. The reminder lead time
        // is advance divided by 60 with integer division, e.g. 300 gives 5.
        if (androidx.core.content.ContextCompat.checkSelfPermission(host, Manifest.permission.READ_CALENDAR) ==
            PackageManager.PERMISSION_GRANTED &&
            androidx.core.content.ContextCompat.checkSelfPermission(host, Manifest.permission.WRITE_CALENDAR) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            CalendarHelper.addEvent(
                host,
                bean.title,
                bean.desc,
                bean.startTime.toLong() * 1000,
                bean.endTime.toLong() * 1000,
                bean.advance / 60
            )
            // The button is greyed and relabeled but keeps its click listener until the card is
            // rebound.
            bind.liveActionView.setBackgroundResource(R.drawable.bg_gray_r50)
            bind.liveActionView.text = getString(R.string.aleardy_notice)
        } else {
            // Without both permissions, the request goes through requestCalendarPermission.
            requestCalendarPermission()
        }
    }

    // ── Live history record ────────────────────────────────────────────────────

    private fun bindLiveRecord(bean: NewHomeLiveRecordBean?) {
        bindingOrNull?.apply {
            // No bean or an empty list hides the strip.
            if (bean == null || bean.list.isNullOrEmpty()) {
                liveRecordView.setGone()
                return
            }
            activity?.let { host ->
                if (binding.recordItemRecyclerView.adapter == null) {
                    recordItemRecyclerView.apply {
                        adapter = NewHomeLiveRecordAdapter(host).apply {
                            setItems(bean.list!!)
                            setSource(bean.discountLabel ?: "")
                        }
                        layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false)
                    }
                } else {
                    (binding.recordItemRecyclerView.adapter as? NewHomeLiveRecordAdapter)?.apply {
                        setItems(bean.list!!)
                        setSource(bean.discountLabel ?: "")
                    }
                }
            }
            liveRecordTitleView.text = bean.courseName
            liveRecordView.show2()
            // After new items, the strip scrolls to the last watched lesson.
            scrollToCurrentRecord()
        }
    }

    private fun scrollToCurrentRecord() {
        // Nothing to do until the strip has its adapter.
        val adapter = binding.recordItemRecyclerView.adapter as? NewHomeLiveRecordAdapter ?: return
        var target = 0
        // Compares every item with the lesson id stored in preferences. The last match wins, and
        // no match scrolls to position 0.
        adapter.getItems().forEachIndexed { i, item ->
            if (UserPrefs.getString2("local_live_record_history_id") == item.lessonId) {
                target = i
            }
        }
        bindingOrNull?.recordItemRecyclerView?.smoothScrollToPosition(target)
    }

    // ── SystemClass (QSG) section ──────────────────────────────────────────────

    private fun bindQsg(bean: NewHomeQSG?) {
        bindingOrNull?.apply {
            // A null block hides the system-class card.
            if (bean == null) {
                qsgLayout.setGone()
                return
            }

            qsgLayout.show2()
            this@NewHomeFragment.loadImageFragment(bean.image ?: "", qsgBgView)
            qsgTitleView.text = bean.title ?: ""
            qsgIntroView.text = bean.intro ?: ""
            // The level number is appended to "HSK", e.g. level 3 gives "HSK3".
            qsgLevelView.text = "HSK${bean.level}"

            // An empty or missing medal falls back to the bundled trophy image.
            if (bean.medal.isNullOrEmpty()) {
                trophyView.setImageResource(R.mipmap.home_qsg_trophy)
            } else {
                this@NewHomeFragment.loadImageFragment(bean.medal ?: "", trophyView)
            }

            qsgBgView.setOnClickListener { onQsgBgClick(it) }
            qsgHelpView.setOnClickListener { onQsgHelpClick(it) }

            // The seek bar only displays progress and cannot be dragged.
            qsgSeekBar.isEnabled = false
            // The track width is the screen width minus 141dp of surrounding layout.
            val maxWidth = App.screenWidth - dip2px(141f)
            var progress = bean.progress ?: 0

            // At 100 or more, the figure plays its second animation.
            if (progress >= 100) {
                qsgProgressManView.setAnimation("svga_json/home_qsg_man2.json")
                qsgProgressManView.playAnimation()
            }
            // The drawn progress is at least 10, while the label below still shows the real value;
            // for example, 4 is drawn at 10 but reads 4%.
            if (progress < 10) progress = 10

            qsgSeekBar.progress = progress
            qsgProgressView.text = "${bean.progress ?: 0}%"

            // Centres the 33dp figure over the progress point. With a 600 px track, progress 50
            // and 33dp as 99 px, the left margin is 300 - 49 = 251 px.
            val thumbLeft = maxWidth * progress / 100 - dip2px(33f) / 2
            (binding.qsgProgressManView.layoutParams as RelativeLayout.LayoutParams).leftMargin = thumbLeft
            qsgProgressManView.requestLayout()
        }
    }

    private fun onQsgBgClick(v: View) {
        // Opens the system-class screen only for a logged-in user.
        openActivityIfLoggedIn(SystemClassMainActivity::class.java)
    }

    private fun onQsgHelpClick(v: View) {
        openActivity(MedalInfoActivity::class.java)
    }

    // ── Other clicks ───────────────────────────────────────────────────────────

    private fun onMaxClick(v: View) {
        logAnalyticsEventFragment("Home_Max")
        openActivity(MaxMainActivity::class.java)
    }

    private fun onChangeLevelClick(v: View) {
        logAnalyticsEventFragment("Home_ChangeLevel")
        openActivity(CourseIndexActivity::class.java)
    }

    private fun onRecordMoreClick(v: View) {
        logAnalyticsEventFragment("Home_EnterVideoCourseList")
        openActivity(LiveRecordListActivity::class.java)
    }

    private fun onNotifyClick(v: View) {
        logAnalyticsEventFragment("Home_ChangeLevel")
        openActivityIfLoggedIn(NotifyListActivity::class.java)
    }

    private fun onPlusTopClick(v: View) {
        if (advAction.isEmpty()) {
            // An empty advAction opens VIP purchase with "Home_limited" as its source. Otherwise
            // the stored action is routed as a URI with the same source.
            openVipBuyFragmentFrom(false, "Home_limited", "Home_limited")
        } else {
            goToController(advAction, Uri.parse(advAction), activity, "Home_limited")
        }
    }

    private fun onHskTestClick(v: View) {
        // Logs whether a test result exists, then routes the tap. Without can_test equal to 1 it
        // goes to VIP purchase; otherwise it opens the result screen or the tips screen, logged-in
        // users only.
        if (hasHskTest) {
            logAnalyticsEventFragment("Home_EnterChineseTest_Tested")
        } else {
            logAnalyticsEventFragment("Home_EnterChineseTest_NoTest")
        }
        if (canTest != 1) {
            openVipBuyFragment(true)
        } else if (hasHskTest) {
            openActivityWithBundleIfLoggedIn(HSKTestResultActivity::class.java, Bundle())
        } else {
            openActivityWithBundleIfLoggedIn(HSKTestTipsActivity::class.java, Bundle())
        }
    }

    /**
     * Opens the detail page for a fixed package through BaseActivity. It does nothing when the
     * context is some other type.
     */
    private fun onScClick(v: View) {
        (context as? BaseActivity)?.launchAppDetail("com.superchinese")
    }

    // ── Permission ─────────────────────────────────────────────────────────────

    private fun requestCalendarPermission() {
        // Checks both calendar permissions. When both are granted, the live card is fetched again
        // so bindLive rebuilds the reminder button; otherwise both are requested with request code
        // 101.
        val hasRead = androidx.core.content.PermissionChecker.checkSelfPermission(
            requireActivity(), Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
        val hasWrite = androidx.core.content.PermissionChecker.checkSelfPermission(
            requireActivity(), Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED

        when {
            hasRead && hasWrite -> loadLive()
            else -> {
                val perms = arrayOf(
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR
                )
                ActivityCompat.requestPermissions(requireActivity(), perms, 101)
            }
        }
    }

    override fun isEventBusEnabled(): Boolean = true
}
