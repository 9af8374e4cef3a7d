/*
 * Drives the user's profile page: a header with avatar and name, study statistics, a live-class
 * banner, a membership banner with an optional offer countdown, homework and account-binding
 * prompts, and a set of entry points. Data comes from three requests: loadUserInfo fetches the
 * binding info and the user record, and loadVipInfo fetches membership info that renderVipBanner
 * draws. onResume, pull-to-refresh, the payment event and the end of each countdown all trigger
 * these loads again. Two Subscription fields each hold one countdown; a countdown is cancelled
 * before it is replaced, when loadUserInfo starts, and in onDestroyView. Taps on the registered
 * views all go through onClick, and the QR entry checks permissions in startQrScan before the
 * scanner's result comes back to onActivityResult.
 */
package com.norrizo.home.fragment

import com.norrizo.comm.showFragmentToastRes
import com.norrizo.comm.timerInterval
import com.norrizo.comm.TimerListener
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import app.base.BaseBindingFragment
import app.binding.MeBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norrizo.R
import com.norrizo.WebPayActivity
import com.norrizo.bean.MyVip
import com.norrizo.bean.OauthData
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.logScreenViewFragment
import com.norrizo.comm.openVipBuyFragment
import com.norrizo.comm.postEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.showFragmentToastRes
import com.norrizo.essay.EssayListActivity
import com.norrizo.event.LevelEvent
import com.norrizo.event.LoginEvent
import com.norrizo.event.NotifyCountEvent
import com.norrizo.event.PayStatusEvent
import com.norrizo.event.UpdateUserEvent
import com.norrizo.exam.ExamListOffLineActivity
import com.norrizo.home.CourseIndexActivity
import com.norrizo.home.QRCodeResultActivity
import com.norrizo.homework.HomeWorkListActivity
import com.norrizo.hsktest.HSKTestResultActivity
import com.norrizo.hsktest.HSKTestTipsActivity
import com.norrizo.http.HttpUtil
import com.norrizo.max.MaxMainActivity
import com.norrizo.me.CollectionListActivity
import com.norrizo.me.CreateAccountActivity
import com.norrizo.me.NewCollectionActivity
import com.norrizo.me.UserInfoActivity
import com.norrizo.passhsk.MistakesActivity
import com.norrizo.setting.SettingActivity
import com.uuzuche.lib_zxing.activity.CaptureActivity
import util.DensityUtil
import dialog.DialogHelper
import dialog.UserHolder
import app.drawable.DrawableHelper
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription
import util.AnalyticsUtils
import util.UserPrefs
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.formatTimeInMillis
import com.norrizo.comm.secondToDay
import com.norrizo.comm.goToController
import com.norrizo.comm.htmlFormat

/**
 * 我的页面 Fragment。
 */
class MeFragment : BaseBindingFragment<MeBinding>(MeBinding::inflate), View.OnClickListener {

    /**
     * Handlers in this class run on the main thread, so they can update the binding directly; only
     * a payment status of 1 triggers a reload, and any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        // isAdded keeps a payment event that arrives while the fragment is detached from starting
        // the user and membership reloads.
        if (event.status == 1 && isAdded()) {
            loadUserInfo()
            loadVipInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        // Uses the login flag carried by the event rather than reading UserPrefs, so the header
        // follows whatever state the sender reports.
        updateUserHeader(event.isLogin)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateUserEvent) {
        // This event carries no state, so the login flag is read again from UserPrefs before the
        // header is redrawn.
        updateUserHeader(UserPrefs.isLoggedIn())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LevelEvent) {
        (bindingOrNull)?.apply {
            // Shows the new level name at once; a non-empty stored "level_label" overwrites it
            // again on the next initView or user reload.
            levelValue.text = event.name

            // The composition entry appears only above level 3, and the default is 1 when nothing
            // is stored: a stored 4 shows it, while a stored 3 or a missing value hides it.
            // onResume applies the same rule.
            val currentLevel = UserPrefs.getInt2("local_current_level", 1)
            if (currentLevel > 3) {
                composition.show2()
            } else {
                composition.setGone()
            }
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Both are filled by loadUserInfo and read only by the level-test tap in onClick. With the
     * defaults, false and 0, a tap before the first load opens the membership purchase, because
     * canTest is not 1.
     */
    private var hasHsktLevel = false
    private var canTest: Int = 0

    /**
     * Each field holds the running countdown of its kind. Both start methods unsubscribe the
     * previous timer before assigning a new one, so at most one ticker per field updates the
     * views.
     */
    private var activityTimer: Subscription? = null
    private var liveTimer: Subscription? = null
    private var loadSubscription: Subscription? = null

    /**
     * Passed to CreateAccountActivity. It is overwritten only when the user record has a non-null
     * thirdAuth, so otherwise it keeps its earlier value.
     */
    private var thirdAuth: String = ""
    /**
     * Passed as the "status" extra to HomeWorkListActivity; loadUserInfo maps the server's action
     * word into this code.
     */
    private var homeworkStatus: String = "0"

    /**
     * Cancels both countdowns before anything is fetched, so a reload never leaves an old ticker
     * writing into the views. Here, only a status "1" live entry less than an hour away restarts
     * the live countdown; the offer countdown restarts only through renderVipBanner.
     */
    private fun loadUserInfo() {
        activityTimer?.unsubscribe()
        liveTimer?.unsubscribe()
        loadSubscription?.unsubscribe()

        // 获取账号绑定信息
        HttpUtil.getOauthData(object : HttpCallback<OauthData>() {
            override fun onSuccess2(t: OauthData) {
                (bindingOrNull)?.apply {
                    // Only the exact string "1" shows the binding prompt; null content shows an
                    // empty message.
                    if (t.need_bind == "1") {
                        bindMessageView.text = t.content ?: ""
                        // The height copy is posted so that it runs after layout, when
                        // measuredHeight reflects the prompt's new text; bottomEmptyView then
                        // takes that same height.
                        bindMessageLayout.post {
                            bottomEmptyView.layoutParams.height = bindMessageLayout.measuredHeight
                        }
                        bindMessageLayout.show2()
                    } else {
                        bindMessageLayout.setGone()
                    }
                }
            }

            // A failed binding lookup hides the prompt instead of leaving an old one on screen.
            override fun showError(code: Int, msg: String) {
                (bindingOrNull)?.bindMessageLayout?.setGone()
            }
        })

        // 获取用户信息
        UserHolder.refreshUserWithEnd({ user ->
            UserPrefs.saveUser(user)
            user.thirdAuth?.let { thirdAuth = it }
            // Runs after saveUser because updateUserHeader reads the nickname and avatar from
            // UserPrefs, not from user.
            updateUserHeader(UserPrefs.isLoggedIn())

            (bindingOrNull)?.apply {
                // Zero and negative counts both display as a dash; 12 answers display as "12".
                if (user.answers <= 0) answers.text = "-"
                else answers.text = "${user.answers}"

                // Duration follows the same rule: 0 gives "-", and a positive value is formatted
                // by timeFormatHsm.
                if (user.duration <= 0) duration.text = "-"
                else duration.text = timeFormatHsm(user.duration)

                vocabulary.text = "${user.wordsStar}"

                // A bindAccount of 1 replaces the name label with the create-account entry; any
                // other value shows the name.
                if (user.bindAccount == 1) {
                    createAccount.visibility = View.VISIBLE
                    userName.visibility = View.GONE
                } else {
                    userName.visibility = View.VISIBLE
                    createAccount.visibility = View.GONE
                }

                // The live entry has two forms, the compact live row and the large liveBig banner;
                // a null live object hides both through the run block below.
                user.live?.let { meLive ->
                    var analysName = ""
                    when (meLive.status) {
                        "1" -> {
                            live.setGone()
                            liveBig.show2()
                            // left is in seconds, and left / 3600 truncates to whole hours. For
                            // example, 7300 gives 2, so the hour message shows 2. 3000 gives 0, so
                            // the minute message shows the formatted time and a countdown starts
                            // from 3000.
                            meLive.left?.toInt()?.let { left ->
                                val beforeDay = left / 3600
                                if (beforeDay >= 1) {
                                    val hour = "<font color='#FFED12'>$beforeDay</font>"
                                    liveDes.text = htmlFormat(String.format(context?.getString(R.string.live_begin_time_hour) ?: "", hour))
                                } else {
                                    val min = "<font color='#FFED12'>${timeFormatHsm(left, true)}</font>"
                                    liveDes.text = htmlFormat(String.format(context?.getString(R.string.live_begin_time_min) ?: "", min))
                                    // Only this case, less than an hour away, starts a live
                                    // countdown; hour-level waits keep a fixed text until the next
                                    // reload.
                                    startLiveCountdown(left)
                                }
                            }
                            bgLiveBig.setBackgroundResource(R.mipmap.bg_me_hsk_live_coming) // 设置背景
                            analysName = "My_banner_readyLive"
                        }
                        "2" -> { // 直播中
                            live.setGone()
                            liveBig.show2()
                            liveDes.text = getString(R.string.live_living)
                            bgLiveBig.setBackgroundResource(R.mipmap.bg_me_hsk_live_living)
                            analysName = "My_banner_WatchLive"

                            // Posted on every load that sees status "2", so a pull-to-refresh
                            // during a live class posts it again.
                            postEvent(NotifyCountEvent(2))
                        }
                        "3" -> { // 未开始
                            live.setGone()
                            liveBig.show2()
                            // start_date is inserted as received, highlighted with the same colour
                            // tag as the hour and minute cases.
                            val day = "<font color='#FFED12'>${meLive.start_date}</font>"
                            liveDes.text = htmlFormat(String.format(context?.getString(R.string.live_begin_time_day) ?: "", day))
                            bgLiveBig.setBackgroundResource(R.mipmap.bg_me_hsk_live_coming)
                            analysName = "My_banner_NextLive"
                        }
                        "4" -> {
                            // Status "4" shows only the compact row and the lineLive divider.
                            live.show2()
                            lineLive.show2()
                            liveBig.setGone()
                            analysName = "My_banner_Live"
                        }
                        else -> {
                            // Any other status shows the compact row only when a course_id is
                            // present, and otherwise nothing; analysName stays empty in this
                            // branch.
                            if (meLive.course_id.isNullOrEmpty()) {
                                live.setGone()
                                liveBig.setGone()
                            } else {
                                live.show2()
                                lineLive.show2()
                                liveBig.setGone()
                            }
                        }
                    }

                    // Both views get the same handler, which replaces any listener from an earlier
                    // load. It captures analysName from the branch above, so the logged event
                    // matches the status seen at load time. A null action makes the tap do
                    // nothing.
                    live.setOnClickListener {
                        meLive.action?.let {
                            val uri = Uri.parse(it)
                            goToController(it, uri, context)

                            this@MeFragment.logAnalyticsEventFragment(analysName)
                        }
                    }
                    liveBig.setOnClickListener {
                        meLive.action?.let {
                            val uri = Uri.parse(it)
                            goToController(it, uri, context)

                            this@MeFragment.logAnalyticsEventFragment(analysName)
                        }
                    }
                } ?: run {
                    live.setGone()
                    liveBig.setGone()
                }

                // Sets the "vip" preference from lowercase type strings: "vip" or "vip_plus" give
                // true, and any other value or a null vip_info gives false.
                val type = user.vip_info?.type
                if (type == "vip" || type == "vip_plus") UserPrefs.putBoolean2("vip", true)
                else UserPrefs.putBoolean2("vip", false)

                // A missing essay object counts as 0 unread, which hides the badge. Five unread
                // shows "5" on a rounded background with a 10dp radius, or a radius of 10 px when
                // no context is attached.
                val unread = user.essay?.unread ?: 0
                if (unread > 0) {
                    essayTimes.show2()
                    essayTimes.background =
                        DrawableHelper.roundedSolidInt("#FF666A", context?.let { DensityUtil.dpToPx(it, 10) } ?: 10)
                    essayTimes.text = unread.toString()
                } else {
                    essayTimes.setGone()
                }

                // These two values decide the level-test route in onClick.
                hasHsktLevel = user.hsktLevel != null
                canTest = user.can_test
                hskTest.text = "${user.hsktLevelLabel}"

                // A non-empty, locally chosen level label overwrites the level name on each
                // reload; an empty one leaves the current text.
                val localSelectLevel = UserPrefs.getString2("level_label")
                if (localSelectLevel.isNotEmpty()) levelValue.text = localSelectLevel

                // Hidden first so that it stays hidden when edu_page is null. When edu_page is
                // present, the entry is shown and its analytics event is logged on every reload.
                eduPage.visibility = View.GONE
                user.edu_page?.let { edu ->
                    this@MeFragment.logAnalyticsEventFragment("My_NorriZoForSchools")
                    eduPageName.text = edu.name
                    eduPage.visibility = View.VISIBLE

                    // Opens WebPayActivity with the entry's url and onlyLoadNetwork set to true.
                    eduPage.setOnClickListener {
                        // 打开H5
                        val bundle = Bundle().apply {
                            putString("url", edu.url)
                            putBoolean("onlyLoadNetwork", true)
                        }
                        openActivityWithBundle(WebPayActivity::class.java, bundle)
                    }
                }

                val work = user.classWork
                // The homework entry needs both a classWork object and an isShowWork of 1;
                // otherwise the layout is hidden and homeworkStatus keeps its previous value.
                if (work != null && work.isShowWork == 1) {
                    myHomeworkLayout.show2()
                    lineLive.show2()

                    // For example, "undo" maps to "1" and "done" to "2", while "all" or any
                    // unknown word maps to "0".
                    homeworkStatus = when (work.action) {
                        "all" -> "0" // 全部作業
                        "undo" -> "1" // 未完成
                        "done" -> "2" // 已完成
                        else -> "0"
                    }

                    // A redDot of exactly 1 shows the dot; any other value hides it.
                    if (work.redDot == 1) myHomeworkPoint.show2() // 显示红点
                    else myHomeworkPoint.setGone()
                } else myHomeworkLayout.setGone()
            }
        }, {
            // end
            (bindingOrNull)?.meRefreshLayout?.isRefreshing = false
        })
    }

    /**
     * t counts down in seconds from time, one step per timer tick. The text is written with the
     * value before the decrement, so time = 2 shows 2, then 1; on that second tick t reaches 0,
     * the timer stops, the label hides, and loadUserInfo reloads the user. Values of 86400 and
     * above also get the day suffix.
     */
    private fun startActivityCountdown(time: Int) {
        var t = time
        // The strings are read once, when the countdown starts, rather than on every tick.
        val holdDay = getString(R.string.discount_available_for)
        val dayText = getString(R.string.day)
        activityTimer?.unsubscribe()
        activityTimer = timerInterval(1L, object : TimerListener {
            override fun onNext() {
                (bindingOrNull)?.apply {
                    if (t >= 24 * 60 * 60) activityTimeLeftView.text = "$holdDay: ${secondToDay(t--)} $dayText"
                    else activityTimeLeftView.text = "$holdDay: ${secondToDay(t--)}"

                    if (t < 1) {
                        activityTimer?.unsubscribe()
                        activityTimeLeftView.setGone()
                        loadUserInfo()
                    } else if (requireBinding().activityTimeLeftView.visibility != View.VISIBLE) {
                        activityTimeLeftView.show2()
                    }
                }
            }
        })
    }

    /**
     * Unlike the offer countdown, this one decrements before writing, because the caller already
     * showed the starting value. Starting at 3, it shows 2, 1 and 0; on the next tick, with 0
     * left, it stops and reloads through updateLoginView and loadVipInfo.
     */
    private fun startLiveCountdown(time: Int) {
        var t = time
        val hour = context?.getString(R.string.live_begin_time_min) ?: ""
        liveTimer?.unsubscribe()
        liveTimer = timerInterval(1L, object : TimerListener {
            override fun onNext() {
                // When the binding is gone, the timer stops itself instead of waiting for
                // onDestroyView.
                if (bindingOrNull?.liveDes != null) {
                    t?.let { remaining ->
                        if (remaining >= 1) {
                            val now = remaining - 1
                            t = now
                            val min = "<font color='#FFED12'>${timeFormatHsm(now, true)}</font>"
                            bindingOrNull?.liveDes?.text = htmlFormat(String.format(hour, min))
                        } else {
                            liveTimer?.unsubscribe()
                            // When logged in, updateLoginView calls loadUserInfo, which fetches
                            // the new live status.
                            updateLoginView()
                            loadVipInfo()
                        }
                    }
                } else liveTimer?.unsubscribe()
            }
        })
    }

    /**
     * When logged in, the name falls back from "nickname" to "username", and the avatar comes from
     * "local_avatar" or the default image. The blurred copy in avatarBackground loads only outside
     * night mode, and the logged-out branch leaves avatarBackground untouched.
     */
    private fun updateUserHeader(isLogin: Boolean) {
        (bindingOrNull)?.apply {
            if (isLogin) {
                var nickname = UserPrefs.getString2("nickname")
                if (nickname.isEmpty()) nickname = UserPrefs.getString2("username")
                userName.text = nickname

                val localAvatar = UserPrefs.getString2("local_avatar")
                if (localAvatar.isNotEmpty() && localAvatar.length > 0) {
                    Glide.with(this@MeFragment).load(localAvatar).into(requireBinding().userImage)
                    if (!UserPrefs.isNightMode()) {
                        Glide.with(this@MeFragment).load(localAvatar)
                            .apply(RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(1, 50)))
                            .into(requireBinding().avatarBackground)
                    }
                } else {
                    Glide.with(this@MeFragment).load(R.mipmap.avatar).into(requireBinding().userImage)
                    if (!UserPrefs.isNightMode()) {
                        Glide.with(this@MeFragment).load(R.mipmap.avatar)
                            .apply(RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(1, 50)))
                            .into(requireBinding().avatarBackground)
                    }
                }
            } else {
                // When logged out, the header shows the default avatar and the login label as the
                // name, and the create-account entry is hidden.
                Glide.with(this@MeFragment).load(R.mipmap.avatar).into(requireBinding().userImage)
                userName.text = getText(R.string.btn_login)
                createAccount.setGone()
            }
        }
    }

    /**
     * When logged in, this only starts a reload; when logged out, it resets the statistics to
     * dashes and hides both membership tags without any request.
     */
    private fun updateLoginView() {
        (bindingOrNull)?.apply {
            if (UserPrefs.isLoggedIn()) {
                loadUserInfo()
            } else {
                answers.text = "-"
                duration.text = "-"
                vocabulary.text = "-"
                hskTest.text = "-"
                plusTag.setGone()
                maxTag.setGone()
            }
        }
    }

    /**
     * Draws the banner from the type string: "MAX", "PLUS" and "VIP" each get their own layout and
     * tag, and any other value, including null, gets the default look. rlBanner is shown after
     * every branch. A null action makes the click pass an empty string to goToController.
     */
    private fun renderVipBanner(vip: MyVip) {
        (bindingOrNull)?.apply {
            rlBanner.setOnClickListener {
                goToController((vip.action ?: ""), Uri.parse(vip.action ?: ""), activity)
            }

            // The offer label is hidden before each render; startActivityCountdown shows it again
            // on its first tick if time is left.
            activityTimeLeftView.setGone()
            when (vip.type) {
                "MAX" -> {
                    // MAX hides the title and description block and uses its own message layout;
                    // the background image comes only from vip.bg.
                    tvLayout.setGone()
                    rlBanner.show2()
                    maxMessageLayout.show2()
                    maxTag.show2()
                    plusTag.setGone()

                    maxTitleView.text = vip.type_label ?: ""
                    maxMessageView.text = vip.label ?: ""
                    rlBannerImageView.loadImageOrIgnore(vip.bg)
                }
                "PLUS" -> {
                    tvLayout.show2()
                    maxMessageLayout.setGone()
                    maxTag.setGone()
                    plusTag.show2()
                    plusTag.setImageResource(R.mipmap.me_name_plus)

                    tvDesc.setTextOrHide(vip.label)
                    // lifetime must be the exact string "1". A non-lifetime PLUS with expired
                    // above 0 gets the timed background and, when no label came back, a text built
                    // from expired times 1000, passed as milliseconds to formatTimeInMillis.
                    if (vip.lifetime == "1") {
                        if (vip.bg.isNullOrEmpty()) rlBannerImageView.setImageResource(R.mipmap.icon_me_banner_bg_lifetime)
                        else rlBannerImageView.loadImageOrIgnore(vip.bg)

                        // The lifetime string replaces type_label only when type_label is null; an
                        // empty but non-null label still goes to setTextOrHide.
                        tvTitle.setTextOrHide(vip.type_label ?: getString(R.string.life_time_vip))
                    } else {
                        tvTitle.setTextOrHide(vip.type_label ?: "PLUS")
                        if ((vip.expired ?: 0L) > 0L) {
                            if (vip.bg.isNullOrEmpty()) rlBannerImageView.setImageResource(R.mipmap.icon_me_banner_bg_time)
                            else rlBannerImageView.loadImageOrIgnore(vip.bg)

                            if (vip.label.isNullOrEmpty()) {
                                tvDesc.text = String.format(
                                    getString(R.string.plus_time_left_format),
                                    formatTimeInMillis((vip.expired ?: 0L) * 1000L)
                                )
                                tvDesc.show2()
                            }
                        } else {
                            if (vip.bg.isNullOrEmpty()) rlBannerImageView.setImageResource(R.mipmap.icon_me_banner_bg)
                            else rlBannerImageView.loadImageOrIgnore(vip.bg)
                        }
                    }
                }
                "VIP" -> {
                    tvLayout.show2()
                    maxMessageLayout.setGone()
                    maxTag.setGone()
                    plusTag.show2()
                    plusTag.setImageResource(R.mipmap.me_name_vip)

                    if (vip.bg.isNullOrEmpty()) rlBannerImageView.setImageResource(R.mipmap.icon_me_banner_bg_time)
                    else rlBannerImageView.loadImageOrIgnore(vip.bg)

                    // VIP reuses the PLUS strings by replacing the word "PLUS" with "VIP". When
                    // type_label is null or empty, the title is built from two resource strings
                    // joined by a comma.
                    if (vip.type_label.isNullOrEmpty().not()) tvTitle.setTextOrHide(vip.type_label)
                    else {
                        tvTitle.text = getString(R.string.try_study_btn) + ", " + getString(R.string.person_normal_1)
                        tvTitle.show2()
                    }

                    // Without a server label, the description is chosen in this order: lifetime
                    // "1" first, then a positive expired time, and otherwise the description is
                    // hidden.
                    if (vip.label.isNullOrEmpty()) {
                        if (vip.lifetime == "1") {
                            tvDesc.text = getString(R.string.life_time_vip).replace("PLUS", "VIP")
                            tvDesc.show2()
                        }
                        else if ((vip.expired ?: 0L) > 0L) {
                            tvDesc.text = String.format(
                                getString(R.string.plus_time_left_format).replace("PLUS", "VIP"),
                                formatTimeInMillis((vip.expired ?: 0L) * 1000L)
                            )
                            tvDesc.show2()
                        } else {
                            tvDesc.setGone()
                        }
                    } else tvDesc.setTextOrHide(vip.label) // 使用接口返回的字段
                }
                else -> {
                    // The default membership gets the plus_default tag, the plain banner
                    // background, and the same title fallback as VIP.
                    tvLayout.show2()
                    maxMessageLayout.setGone()
                    maxTag.setGone()
                    plusTag.show2()
                    plusTag.setImageResource(R.mipmap.plus_default)

                    if (vip.bg.isNullOrEmpty()) rlBannerImageView.setImageResource(R.mipmap.icon_me_banner_bg)
                    else rlBannerImageView.loadImageOrIgnore(vip.bg)

                    if (vip.type_label.isNullOrEmpty().not()) tvTitle.setTextOrHide(vip.type_label)
                    else {
                        tvTitle.text = getString(R.string.try_study_btn) + ", " + getString(R.string.person_normal_1)
                        tvTitle.show2()
                    }
                    tvDesc.setTextOrHide(vip.label)
                }
            }

            // banner活动优惠倒计时
            val time = vip.time_left ?: 0
            // Converts a 10dp radius and a 2dp border into pixels; both fall back to 0 when no
            // context is attached. A time_left of null or 0 starts no countdown, but the
            // background is still set.
            val radius = context?.let { DensityUtil.dpToPx(it, 10).toFloat() } ?: 0f
            val borderWidth = context?.let { DensityUtil.dpToPx(it, 2).toFloat() } ?: 0f
            activityTimeLeftView.background = DrawableHelper.shapeRoundRect("#FF604B", radius, radius, borderWidth, radius)
            rlBanner.show2()
            if (time > 0) startActivityCountdown(time)
        }
    }

    /**
     * Links the scanner launched in startQrScan to the result handled in onActivityResult.
     */
    private val REQUEST_CODE_SCAN = 10

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only scan results that come with data are handled; a null intent or null extras ends
        // here without any action.
        if (REQUEST_CODE_SCAN == requestCode && data != null) {
            val bundle = data.extras ?: return
            // result_type 1 carries the decoded text: text starting with "http" (which includes
            // "https") or "hsk" goes to goToController after "orderPayFrom" is set to "qr_scan".
            // Other text opens QRCodeResultActivity, with a null result sent as an empty string.
            // Type 2 shows the decode-error toast, and other types are ignored.
            if (bundle.getInt("result_type") == 1) {
                val result = bundle.getString("result_string")
                if (result != null && (result.startsWith("http") || result.startsWith("hsk"))) {
                    UserPrefs.putString2("orderPayFrom", "qr_scan")
                    goToController(result, Uri.parse(result), activity)
                } else {
                    openActivityWithExtra(QRCodeResultActivity::class.java, "result", result ?: "")
                }
            } else if (bundle.getInt("result_type") == 2) {
                showFragmentToastRes(R.string.msg_zxing_error)
            }
        }
    }

    /**
     * v is compared with each binding view, and each of the 14 views matched here is registered in
     * initView. bindMessageLayout and createAccount share one branch, and both pass the stored
     * thirdAuth.
     */
    override fun onClick(v: View?) {
        (bindingOrNull)?.apply {
            when (v) {
                maxLayout -> openActivityWithExtra(MaxMainActivity::class.java, "from", "我的页面")
                zxingView -> startQrScan()
                settingView -> {
                    this@MeFragment.logAnalyticsEventFragment("My_Setting")
                    AnalyticsUtils.logAnalyticsEvent(context, "sys_setting")
                    openActivity(SettingActivity::class.java)
                }
                userLayout -> {
                    this@MeFragment.logAnalyticsEventFragment("My_PersonalInfo")
                    AnalyticsUtils.logAnalyticsEvent(context, "user_info")
                    openActivityIfLoggedIn(UserInfoActivity::class.java)
                }
                bindMessageLayout,
                createAccount -> {
                    this@MeFragment.logAnalyticsEventFragment("My_BindPersonalAccount")
                    AnalyticsUtils.logAnalyticsEvent(context, "um_create_account")

                    val bundle = Bundle().apply { putString("thirdAuth", thirdAuth) }
                    openActivityWithBundleIfLoggedIn(CreateAccountActivity::class.java, bundle)
                }
                hskTestLayout -> {
                    this@MeFragment.logAnalyticsEventFragment("My_ClickLevelTest")
                    AnalyticsUtils.logAnalyticsEvent(context, "hsk_test")

                    // canTest other than 1 opens the membership purchase. Otherwise, an existing
                    // hsktLevel opens the result page and a missing level opens the tips page,
                    // both with the same orderFrom tag.
                    if (canTest != 1) this@MeFragment.openVipBuyFragment(true)
                    else if (hasHsktLevel) {
                        val bundle = Bundle().apply { putString("orderFrom", "myMain_levelTest") }
                        openActivityWithBundleIfLoggedIn(HSKTestResultActivity::class.java, bundle)
                    } else {
                        val bundle = Bundle().apply { putString("orderFrom", "myMain_levelTest") }
                        openActivityWithBundleIfLoggedIn(HSKTestTipsActivity::class.java, bundle)
                    }
                }
                level -> {
                    this@MeFragment.logAnalyticsEventFragment("My_ChangeCurrentHSKLevel")
                    val bundle = Bundle().apply { putString("orderFrom", "myMain_levelTest") }
                    openActivityWithBundle(CourseIndexActivity::class.java, bundle)
                }
                composition -> openActivity(EssayListActivity::class.java)
                note -> {
                    this@MeFragment.logAnalyticsEventFragment("My_EnterMyNotes")
                    AnalyticsUtils.logAnalyticsEvent(context, "me_note")

                    // Notes reuse CollectionListActivity with type 3 and the stored current level,
                    // default 1, passed as a string.
                    val bundle = Bundle().apply {
                        putInt("type", 3)
                        putString("title", getString(R.string.me_note))
                        putString("level", UserPrefs.getInt2("local_current_level", 1).toString())
                    }
                    openActivityWithBundleIfLoggedIn(CollectionListActivity::class.java, bundle)
                }
                collection -> openActivity(NewCollectionActivity::class.java)
                offLineExam -> {
                    this@MeFragment.logAnalyticsEventFragment("My_EnterMyOfflineTests")
                    AnalyticsUtils.logAnalyticsEvent(context, "me_offline")
                    openActivityIfLoggedIn(ExamListOffLineActivity::class.java)
                }
                mistakesCollection -> {
                    this@MeFragment.logAnalyticsEventFragment("My_enterIncorrectAnswers")
                    AnalyticsUtils.logAnalyticsEvent(context, "me_error")
                    openActivity(MistakesActivity::class.java)
                }
                myHomeworkLayout -> {
                    openActivityWithExtra(HomeWorkListActivity::class.java, "status", homeworkStatus)
                }
            }
        }
    }

    /**
     * Refreshes on every return to the screen: user data loads only when logged in, through
     * updateLoginView, but the membership request runs either way.
     */
    override fun onResume() {
        super.onResume()
        updateLoginView()
        loadVipInfo()

        (bindingOrNull)?.apply {
            val currentLevel = UserPrefs.getInt2("local_current_level", 1)
            if (currentLevel > 3) {
                composition.show2()
            } else {
                composition.setGone()
            }
        }
    }

    /**
     * Uses only stored data; the network loads run from onResume and from the refresh listener.
     */
    override fun initView(v: View) {
        this.logScreenViewFragment("My")

        (bindingOrNull)?.apply {
            // 初始化选中级别显示
            val localSelectLevel = UserPrefs.getString2("level_label")
            if (localSelectLevel.isNotEmpty() && localSelectLevel.length > 0)
                levelValue.text = localSelectLevel

            meRefreshLayout.setOnRefreshListener {
                // Pull-to-refresh while logged out only stops the spinner; when logged in, the end
                // callback of the user refresh stops it.
                if (UserPrefs.isLoggedIn()) {
                    loadUserInfo()
                    loadVipInfo()
                } else meRefreshLayout.isRefreshing = false
            }

            updateUserHeader(UserPrefs.isLoggedIn())

            zxingView.setOnClick(this@MeFragment)
            settingView.setOnClick(this@MeFragment)
            userLayout.setOnClick(this@MeFragment)
            maxLayout.setOnClick(this@MeFragment)
            mistakesCollection.setOnClick(this@MeFragment)
            composition.setOnClick(this@MeFragment)
            note.setOnClick(this@MeFragment)
            collection.setOnClick(this@MeFragment)
            createAccount.setOnClick(this@MeFragment)
            hskTestLayout.setOnClick(this@MeFragment)
            offLineExam.setOnClick(this@MeFragment)
            level.setOnClick(this@MeFragment)

            myHomeworkLayout.setOnClick(this@MeFragment)
            bindMessageLayout.setOnClick(this@MeFragment)

            // 滑动至顶部
            scrollView.smoothScrollTo(0, 0)
        }
    }

    /**
     * Stops both tickers before the view is torn down, so no tick writes into a released binding.
     */
    override fun onDestroyView() {
        activityTimer?.unsubscribe()
        liveTimer?.unsubscribe()
        super.onDestroyView()
    }

    /**
     * Each successful response redraws the whole banner, which restarts the offer countdown when
     * time_left is positive.
     */
    private fun loadVipInfo() {
        HttpUtil.getMyVip(object : HttpCallback<MyVip>() {
            override fun onSuccess2(t: MyVip) {
                renderVipBanner(t)
            }
        })
    }

    /**
     * On API 33 and above the dialog appears when READ_MEDIA_IMAGES or camera access is missing. Below that it
     * appears if storage or camera access is missing. Either dialog path returns without opening
     * the scanner, whether or not the user agrees.
     */
    private fun startQrScan() {
        // No check runs without a host activity, because both the dialog and the permission
        // request use it as their context.
        activity?.let { context ->
            val btn1 = getString(R.string.cancel)
            val btn2 = getString(R.string.request_permissions_agree)
            val msg = getString(R.string.request_permissions_title) + "\n\n" +
                    getString(R.string.request_permissions_camera_qr) + "\n" + getString(R.string.request_permissions_image_qr)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (androidx.core.content.PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PERMISSION_GRANTED
                    || androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PERMISSION_GRANTED) {
                    DialogHelper.showMessageTwoButtonDialog(context, msg, btn1, btn2) {
                        // Only a callback value of 1 asks for the permissions; any other value
                        // does nothing here.
                        if (it == 1) {
                            // On this path the request also lists WRITE_EXTERNAL_STORAGE,
                            // alongside READ_MEDIA_IMAGES and CAMERA, under request code 101.
                            val permissions = arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            )
                            ActivityCompat.requestPermissions(context, permissions, 101)
                        }
                    }
                    return
                }
            } else if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PERMISSION_GRANTED) {
                DialogHelper.showMessageTwoButtonDialog(context, msg, btn1, btn2) {
                    if (it == 1) {
                        // Below API 33, only storage and camera are requested, under the same code
                        // 101.
                        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        ActivityCompat.requestPermissions(context, permissions, 101)
                    }
                }
                return
            }
        }
        // Reached when no permission dialog was shown; the scan result returns through
        // onActivityResult with REQUEST_CODE_SCAN.
        startActivityForResult(Intent(context, CaptureActivity::class.java), REQUEST_CODE_SCAN)
    }
}
