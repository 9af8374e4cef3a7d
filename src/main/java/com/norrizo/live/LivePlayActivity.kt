/*
 * Runs a live-lesson room. It wires the player's video, document, chat and vote views, then loads
 * lesson info over HTTP and joins the broadcast, either at once or after a Wi-Fi notice is tapped.
 * Player and red-envelope callbacks wrap their view and user-list work in launch, so that work
 * runs on the activity's main-dispatcher scope. The inviteFlags bitmask (bit 1 mic, bit 2 video)
 * ties invite callbacks, the confirm dialogs and the hand button together, while isJoined gates
 * pausing, leaving and release. Red-envelope and advert state passes between updateHongbaoLayout,
 * showHongbaoDialog and fetchLiveAdv, and the top-level functions at the end expose internal
 * members to code outside the class.
 */
package com.norrizo.live

import com.norrizo.comm.goToController
import com.norrizo.comm.showToastRes
import live.UserListAdapter
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.gensee.common.RoleType
import com.gensee.doc.OnDocViewEventListener
import com.gensee.entity.ChatMsg
import com.gensee.entity.InitParam
import com.gensee.hongbao.HongbaoInfo
import com.gensee.pdu.IGSDocView
import com.gensee.player.Player
import com.gensee.routine.UserInfo
import com.gensee.service.RedEnvelopes
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.LiveAdvBean
import com.norrizo.bean.LiveListItem
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setMargins
import com.norrizo.comm.showToast
import com.norrizo.comm.show2
import com.norrizo.http.HttpUtil
import com.norrizo.live.view.GsCustomizeChatView
import com.norrizo.live.view.GsIntroductionView
import dialog.DialogHelper
import dialog.KeyboardUtil
import http.HttpCallback
import app.live.LiveInputDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.listener.BaseHongbaoCallback
import app.listener.BasePlayListener
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import live.permission.LivePermissionHelper
import util.UserPrefs
import com.norrizo.comm.dip2px
import com.norrizo.comm.getTimeFormate
import com.norrizo.comm.handleHtmlClickAndStyle
import app.binding.ActivityLivePlayBinding
import app.binding.DialogHomeActivityBinding

/**
 * The activity is its own coroutine scope through MainScope, so every launch here runs on the main
 * thread, and cancel() in onDestroy stops all of them together.
 */
class LivePlayActivity : BaseActivity(), CoroutineScope by MainScope() {

    internal val binding by lazy { LivePlayBindingInflater(this).invoke() as ActivityLivePlayBinding }
    /**
     * Danmaku colours: white for ordinary senders, orange for panelists and gray for the text
     * shadow.
     */
    val whiteColor by lazy { Color.parseColor("#FFFFFF") }
    val grayColor by lazy { Color.parseColor("#858484") }
    val orangeColor by lazy { Color.parseColor("#F7A728") }

    /**
     * Seconds left on the advert countdown, decreased once per second by the loop that
     * updateHongbaoLayout launches.
     */
    private var countdown = 0

    /**
     * Set by start(). With no extra it becomes the empty string, which loadLiveInfo and
     * fetchLiveAdv still send.
     */
    internal val lessonId by lazy { intent?.getStringExtra("lessonId") ?: "" }

    /**
     * Grab-dialog image, read from the lesson's extra map under coupon_red in loadLiveInfo. It is
     * null until then and is loaded as an empty string.
     */
    private var redCouponImageUrl: String? = null

    /**
     * Success-dialog image, read from the extra map under coupon_red_success.
     */
    private var successImageUrl: String? = null

    //弹幕
    private val danmakuContext by lazy {
        // No merging of duplicate text, and a scroll and text scale of 1.2. The two maps are keyed
        // by danmaku type: one caps lines and the other turns on overlap prevention.
        DanmakuContext.create()
            .setDuplicateMergingEnabled(false)
            .setScrollSpeedFactor(1.2f)
            .setScaleTextSize(1.2f)
            .setMaximumLines(HashMap<Int, Int>(16).apply { put(1, 2) })
            .preventOverlapping(HashMap<Int, Boolean?>(16).apply {
                put(1, true)
                put(5, true)
            })
            .setDanmakuStyle(1, 4f)
    }
    /**
     * Passed as the parser to binding.danmu.prepare in initDanmaku.
     */
    private val danmakuParser by lazy { LivePlayControllerProvider() }

    /**
     * Red-envelope callbacks, registered with the player through redEnvelopes in initPage.
     */
    private val redEnvelopeListener = object : BaseHongbaoCallback() {

        override fun onHongbaoComingNotify(info: HongbaoInfo?) {
            super.onHongbaoComingNotify(info)
            // A notification without info is ignored. Otherwise both the entry icon and the grab
            // dialog appear.
            info ?: return
            launch {
                showHongbaoEntry(info)
                showHongbaoDialog(info)
            }
        }

        override fun onHongbaoGrabHongbao(receiveType: Int, fromName: String?, value: Int) {
            super.onHongbaoGrabHongbao(receiveType, fromName, value)
            // Any grab result, whatever its value, leads to fetchLiveAdv. Its onFinish closes the
            // loading and grab dialogs, and its success shows the success dialog.
            fetchLiveAdv()
        }
    }

    private val redEnvelopes by lazy { RedEnvelopes(redEnvelopeListener) }

    /**
     * The single player for the page; join, leave, release and the invite replies all act on it.
     */
    internal val player by lazy { Player() }
    private val playListener = object : BasePlayListener() {

        override fun onInvite(flagId: Int, isCancel: Boolean) {
            // Infix and binds tighter than ==, so the guard reads (flagId and inviteFlags) ==
            // flagId. When isCancel is true and all of flagId's bits are already held, the call is
            // dropped. Example: inviteFlags 1 and flagId 1 returns, while flagId 3 goes on and
            // runs both branches below.
            super.onInvite(flagId, isCancel)
            //只响应一次
            if (isCancel && flagId and inviteFlags == flagId) return
            //mic
            if (flagId and 1 != 0) {
                // With the mic bit set, requestMic shows the invite dialog when isCancel is true
                // and otherwise closes the mic.
                launch { requestMic(isCancel) }
            }
            //video
            if (flagId and 2 != 0) {
                // This holds for flagId 2 or 3, whose video bit is set.
                launch { requestVideo(flagId, isCancel) }
            }
        }

        override fun onErr(errId: Int) {
            super.onErr(errId)
            // Codes 6, 11 and 13 get their own strings, and every other code reuses the
            // parameter-error string. The text goes to the notice bar, not a toast.
            val err = when (errId) {
                6 -> getString(R.string.live_overdue)
                11 -> getString(R.string.live_param_worng)
                13 -> getString(R.string.live_too_early)
                else -> getString(R.string.live_param_worng)
            }
            launch { showNotice(err) }
        }

        override fun onCameraNotify(videoState: Int) {
            super.onCameraNotify(videoState)
        }

        override fun onJoin(result: Int) {
            super.onJoin(result)
            // Only result 6 marks the room joined. Results 6 and 7 show nothing, and each other
            // code puts its message in the notice bar.
            val err = when (result) {
                6 -> {
                    launch { markJoined() }
                    null
                }
                7 -> null
                16 -> getString(R.string.live_rejoin)
                9, 10 -> getString(R.string.live_time_out)
                11 -> getString(R.string.live_too_early)
                12 -> getString(R.string.live_license)
                else -> getString(R.string.live_param_worng)
            }
            err ?: return
            launch { showNotice(err) }
        }

        override fun onLeave(reason: Int) {
            super.onLeave(reason)
            // Only reasons 2, 3 and 4 produce a notice; any other reason leaves silently.
            val err = when (reason) {
                2 -> getString(R.string.live_kickout)
                3 -> getString(R.string.live_time_out)
                4 -> getString(R.string.live_close)
                else -> null
            }
            err ?: return
            launch { showNotice(err) }
        }

        override fun onMicNotify(micStatus: Int) {
            // Unlike the other callbacks this skips super. Only status 1 counts as talking in
            // updateVoiceState.
            launch { updateVoiceState(micStatus) }
        }

        override fun onUserJoin(info: UserInfo?) {
            super.onUserJoin(info)
            info ?: return
            launch {
                // Removing first moves a user already in the list (by equals) instead of adding a
                // second copy. Hosts and presenters go to the top, assistants to index 1 when at
                // least two entries exist, and everyone else to the end.
                userList.remove(info)
                when {
                    info.isHost || info.isPresenter -> userList.add(0, info)
                    info.isAssistant -> {
                        if (userList.size > 1) {
                            userList.add(1, info)
                        } else {
                            userList.add(info)
                        }
                    }
                    else -> userList.add(info)
                }
                // Cancelling the pending refresh and launching a new one folds a burst of joins or
                // leaves, queued in the same main-loop turn, into one notifyDataSetChanged.
                refreshJob2?.cancel()
                refreshJob2 = launch { userAdapter.notifyDataSetChanged() }
            }
        }

        override fun onUserLeave(info: UserInfo?) {
            super.onUserLeave(info)
            info ?: return
            launch {
                userList.remove(info)
                refreshJob2?.cancel()
                refreshJob2 = launch { userAdapter.notifyDataSetChanged() }
            }
        }
    }

    /**
     * Bitmask of accepted invites, where bit 1 is mic and bit 2 is video. It is read by onInvite's
     * guard and the full-screen hand button, and cleared by requestMic and requestVideo.
     */
    internal var inviteFlags = 0

    /**
     * Countdown loop for the advert label, cancelled before updateHongbaoLayout starts a new one.
     */
    private var hongbaoJob: Job? = null

    /**
     * Auto-dismiss timer for the success dialog, cancelled when its image is tapped.
     */
    private var successDialogJob: Job? = null

    /**
     * Timer that hides the control bar 3 s after a document tap shows it.
     */
    private var hideControlJob: Job? = null

    /**
     * Grab dialog that fetchLiveAdv's onFinish dismisses and then clears.
     */
    private var advDialog: Dialog? = null

    /**
     * Set true in loadLiveInfo when the lesson's mirror value is 1.
     */
    private var isMirror = false

    /**
     * Set before opening app settings, so onResume reloads lesson info once on return.
     */
    private var needRefresh = false

    /**
     * Backing list of the user adapter. It is changed in place and then notified, so the adapter
     * must keep this same list object.
     */
    private val userList = ArrayList<UserInfo>()
    internal val userAdapter = UserListAdapter(this, userList)

    /**
     * Text sent from the full-screen input dialog goes through chatView.sendText, the same path as
     * the chat panel.
     */
    private val inputDialog by lazy { LiveInputDialog().apply { setOnSendListener { chatView.sendText(it) } } }

    private val chatView by lazy { GsCustomizeChatView(this) }
    private val introductionView by lazy { GsIntroductionView(this) }

    /**
     * True only after onJoin reports result 6. It gates leave and release, media pause and resume,
     * and the leave confirmation on back.
     */
    private var isJoined = false
    private var isFullScreen = false
    internal var isHandUp = false

    private var refreshJob2 : Job? = null

    /**
     * Whether the red-envelope entry is slid aside, so repeated scroll events in the same
     * direction start no new animation.
     */
    private var isHongbaoExpanded : Boolean = false

    /**
     * Sets up views and listeners and asks for permissions; joining does not start here. It
     * follows loadLiveInfo, which is reached through requestLiveInfo, showPermissionDialog or
     * onResume.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        //视频观察窗口
        binding.viewDraw.canDraw = true
        // Post waits for layout so the width and height are measured. For example, a 1080×1920
        // screen and a 300×400 view place it at x 780 and y 760, flush right and centred
        // vertically.
        binding.viewDraw.post {
            binding.viewDraw.x = (App.screenWidth - binding.viewDraw.width).toFloat()
            binding.viewDraw.y = ((App.screenHeight - binding.viewDraw.height) * 0.5).toFloat()
        }
        //本地视频窗口
        binding.viewDrawLocal.canDraw = true
        // The local window is placed from viewDraw's measured size after the same layout pass.
        binding.viewDraw.post {
            binding.viewDrawLocal.x = (App.screenWidth - binding.viewDraw.width).toFloat()
            binding.viewDrawLocal.y = ((App.screenHeight - binding.viewDraw.height) * 0.5).toFloat()
        }
        //横屏文档
        binding.gsDoc.setZOrderMediaOverlay(false)
        // The document surface stays below the others while the video surface is raised as a media
        // overlay, so video draws above the document.
        binding.gsDoc.setZOrderOnTop(false)
        binding.gsDoc.setBackgroundColor(Color.parseColor("#ffffff"))
        player.setGSDocViewGx(binding.gsDoc)
        //视频
        binding.gsPlay.setZOrderMediaOverlay(true)
        player.setGSVideoView(binding.gsPlay)
        //本地视频
        player.setLocalVideoView(binding.gsPlayLocal)
        //聊天
        binding.flModule.addView(chatView, -1, -1)
        // Both panels fill flModule (-1 is MATCH_PARENT). Chat starts visible, and the tab clicks
        // swap the panels.
        setupChatView()
        player.setGSChatView(chatView)
        //课程介绍
        binding.flModule.addView(introductionView, -1, -1)
        introductionView.setGone()
        //用户列表
        binding.lvUsers.adapter = userAdapter
        //投票
        player.setOnVoteListener(binding.voteView)
        // Votes go back through the player; releasePlayer clears this link.
        binding.voteView.voteHandler = player
        //红包
        player.registerRedEnvelop(redEnvelopes)
        //弹幕
        initDanmaku()
        //点击
        bindClickListeners()
        //公告展开
        bindNoticeToggle()
        // With local_net_wifi false and local_net_enable true the Wi-Fi notice appears now.
        // loadLiveInfo repeats the same test before joining.
        if (!UserPrefs.getBoolean2("local_net_wifi", false) && UserPrefs.getBoolean2("local_net_enable", false)) {
            binding.rlWifiNotice.show2()
        }
        // Its results come back through onRequestPermissionsResult.
        LivePermissionHelper.requestPermissions(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun setupChatView() {
        // Chat panel events: raising the hand, mirroring sent messages as danmaku, hanging up
        // voice and list scrolling.
        chatView.myListener = object : GsCustomizeChatView.ChatViewListener {
            override fun onHandClick() {
                toggleHandUp()
            }

            override fun onMessageSent(msg: ChatMsg) {
                // Each sent message also becomes a danmaku stamped with the view's current time,
                // so it enters right away, at a text size of 16 dp.
                val danmu = danmakuContext.mDanmakuFactory.createDanmaku(1)
                danmu.text = msg.content
                danmu.setTime(binding.danmu.currentTime)
                danmu.textSize = dip2px(16f).toFloat()
                if (RoleType.isPanelist(msg.senderRole)) {
                    //主持人
                    danmu.textColor = orangeColor
                } else {
                    //其他成员
                    danmu.textColor = whiteColor
                }
                danmu.textShadowColor = grayColor
                binding.danmu.addDanmaku(danmu)
            }

            override fun onVoiceClick() {
                // The voice button ends both mic and camera (flag 3) and lowers a raised hand.
                requestVideo(3, false)
                if (isHandUp) {
                    toggleHandUp()
                }
            }

            override fun onListScrollChanged(isScrolledUp: Boolean) {
                // Returns when the state would not change, or when the entry is hidden; in that
                // case the flag is also left as it was.
                if (isHongbaoExpanded == isScrolledUp) return
                if (!binding.llHongbao.isVisible) return

                isHongbaoExpanded = isScrolledUp

                if (isHongbaoExpanded) {
                    // Slides the entry right by half the countdown label's width, or by three
                    // quarters of the icon's width when no label shows. For example, a 120 px icon
                    // moves 90 px.
                    val target = if (binding.tvHongbaoContent.isVisible) {
                        binding.tvHongbaoContent.width / 2f
                    } else {
                        (binding.ivHongbao.width * 3) / 4f
                    }
                    ObjectAnimator.ofFloat(binding.llHongbao, "translationX", target).apply {
                        duration = 200
                        start()
                    }
                } else {
                    // Scrolling back down returns the entry to its resting offset over 200 ms.
                    ObjectAnimator.ofFloat(binding.llHongbao, "translationX", 0f).apply {
                        duration = 200
                        start()
                    }
                }
            }
        }
    }

    private fun bindClickListeners() {
        // Besides loadLiveInfo's direct call, tapping through the Wi-Fi notice is the only way to
        // join.
        binding.tvWifiPlay.setOnClickListener {
            binding.rlWifiNotice.setGone()
            joinLive()
        }
        binding.gsDoc.setOnDocViewClickedListener(object : OnDocViewEventListener {
            override fun onEndHDirection(docView: IGSDocView?, page: Int, step: Int): Boolean {
                return false
            }

            override fun onDoubleClicked(docView: IGSDocView?): Boolean {
                return false
            }

            override fun onSingleClicked(docView: IGSDocView?): Boolean {
                // Any older hide timer is cancelled first so it cannot hide a bar that was just
                // shown again. Returning true consumes the tap.
                hideControlJob?.cancel()
                if (binding.rlControl.isVisible) {
                    binding.rlControl.visibility = View.GONE
                } else {
                    binding.rlControl.visibility = View.VISIBLE
                    startHideControlTimer()
                }
                return true
            }
        })
        binding.tvTitle.setOnClickListener {
            onBackPressed()
        }
        // Full screen forces landscape; leaving it hands orientation back to the system.
        binding.imageFullScreen.setOnClickListener {
            if (isFullScreen) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                setFullScreen(false)
                logAnalyticsEvent("Live_selectPortrait")
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                setFullScreen(true)
                logAnalyticsEvent("Live_selectHorizontal")
            }
        }
        binding.ivFullMessage.setOnClickListener {
            inputDialog.show(supportFragmentManager, "input")
        }
        // With no accepted invite the button raises or lowers the hand. With one, it ends mic and
        // camera like the chat voice button.
        binding.ivFullHand.setOnClickListener {
            if (inviteFlags == 0) {
                toggleHandUp()
            } else {
                requestVideo(3, false)
                if (isHandUp) {
                    toggleHandUp()
                }
            }
        }
        binding.flPaly.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyboardUtil.hideKeyboard(this)
            }
            false
        }
        binding.tvContact.setOnClickListener {
            // Moves the line_tip_select underline to the tapped tab by reconnecting its left and
            // right edges, then recolours the tabs and swaps panels. The notice bar belongs to the
            // chat tab only and shows only when it holds text.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clContent)
            constraintSet.connect(R.id.line_tip_select, ConstraintSet.LEFT, R.id.tv_contact, ConstraintSet.LEFT)
            constraintSet.connect(R.id.line_tip_select, ConstraintSet.RIGHT, R.id.tv_contact, ConstraintSet.RIGHT)
            constraintSet.applyTo(binding.clContent)
            binding.tvContact.setTextColor(Color.parseColor("#ff43a5fe"))
            binding.tvIntroduce.setTextColor(Color.parseColor("#333333"))
            binding.tvStudent.setTextColor(Color.parseColor("#333333"))
            chatView.show2()
            introductionView.setGone()
            binding.lvUsers.setGone()
            if (binding.tvNotice.text.isNullOrEmpty()) {
                binding.llNotice.setGone()
            } else {
                binding.llNotice.show2()
            }
            logAnalyticsEvent("Live_clickChat")
        }
        binding.tvIntroduce.setOnClickListener {
            // Same pattern for the introduction tab, with the notice bar hidden.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clContent)
            constraintSet.connect(R.id.line_tip_select, ConstraintSet.LEFT, R.id.tv_introduce, ConstraintSet.LEFT)
            constraintSet.connect(R.id.line_tip_select, ConstraintSet.RIGHT, R.id.tv_introduce, ConstraintSet.RIGHT)
            constraintSet.applyTo(binding.clContent)
            binding.tvContact.setTextColor(Color.parseColor("#333333"))
            binding.tvIntroduce.setTextColor(Color.parseColor("#ff43a5fe"))
            binding.tvStudent.setTextColor(Color.parseColor("#333333"))
            chatView.setGone()
            introductionView.show2()
            binding.lvUsers.setGone()
            binding.llNotice.setGone()
            logAnalyticsEvent("Live_clickIntroduction")
        }
        binding.tvStudent.setOnClickListener {
            // Same pattern for the user-list tab.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clContent)
            constraintSet.connect(R.id.line_tip_select, ConstraintSet.LEFT, R.id.tv_student, ConstraintSet.LEFT)
            constraintSet.connect(R.id.line_tip_select, ConstraintSet.RIGHT, R.id.tv_student, ConstraintSet.RIGHT)
            constraintSet.applyTo(binding.clContent)
            binding.tvContact.setTextColor(Color.parseColor("#333333"))
            binding.tvIntroduce.setTextColor(Color.parseColor("#333333"))
            binding.tvStudent.setTextColor(Color.parseColor("#ff43a5fe"))
            chatView.setGone()
            introductionView.setGone()
            binding.lvUsers.show2()
            binding.llNotice.setGone()
            logAnalyticsEvent("Live_clickStudent")
        }
    }

    private fun initDanmaku() {
        // The view starts only when its prepared callback fires, which is why onPause and onResume
        // check isPrepared first.
        binding.danmu.prepare(danmakuParser, danmakuContext)
        binding.danmu.setCallback(object : DrawHandler.Callback {
            override fun danmakuShown(item: BaseDanmaku?) {
            }

            override fun updateTimer(timer: DanmakuTimer?) {
            }

            override fun drawingFinished() {
            }

            override fun prepared() {
                binding.danmu.start()
            }
        })
    }

    private fun bindNoticeToggle() {
        binding.imageNoticeChange.setOnClickListener {
            // A maxLines of 1 means collapsed. Expanding allows up to 20 lines, and only the
            // expand is logged.
            if (binding.tvNotice.maxLines == 1) {
                binding.tvNotice.maxLines = 20
                binding.imageNoticeChange.setImageResource(R.mipmap.live_icon_notice_close)
                logAnalyticsEvent("Live_unfoldProclamation")
            } else {
                binding.tvNotice.maxLines = 1
                binding.imageNoticeChange.setImageResource(R.mipmap.live_icon_notice_open)
            }
        }
    }

    private fun loadLiveInfo() {
        // On success it fills the introduction, title and notice, stores the coupon images and
        // lays out the envelope entry, then joins or waits behind the Wi-Fi notice. On error only
        // a toast shows and nothing joins.
        HttpUtil.getLiveInfo(lessonId, object : HttpCallback<LiveListItem>(this@LivePlayActivity) {

            override fun showError(code: Int, error: String) {
                super.showError(code, error)
                showToast(error)
            }

            override fun onSuccess2(bean: LiveListItem) {
                super.onSuccess2(bean)
                introductionView.setContent(bean.content)
                binding.tvTitle.text = bean.title
                showNotice(bean.notice)
                redCouponImageUrl = bean.extra?.get("coupon_red")
                successImageUrl = bean.extra?.get("coupon_red_success")
                updateHongbaoLayout(bean.adv)
                // Mirror value 1 moves the video into gsPlayBig and hides the document and the
                // small video window. Taps on the big video then toggle the control bar without
                // the hide timer.
                if (bean.mirror != null && bean.mirror == 1) {
                    isMirror = true
                    player.setGSVideoView(binding.gsPlayBig)
                    binding.gsPlayBig.show2()
                    binding.gsDoc.setInvisible()
                    binding.viewDraw.setGone()
                    binding.gsPlayBig.setOnClickListener {
                        binding.rlControl.visibility = if (binding.rlControl.isVisible) View.GONE else View.VISIBLE
                    }
                }
                if (!UserPrefs.getBoolean2("local_net_wifi", false) && UserPrefs.getBoolean2("local_net_enable", false)) {
                    binding.rlWifiNotice.show2()
                } else {
                    binding.rlWifiNotice.setGone()
                    joinLive()
                }
            }
        })
    }

    private fun startHideControlTimer() {
        // Cancelling hideControlJob before the 3000 ms delay ends keeps the bar visible.
        hideControlJob = launch {
            delay(3000)
            binding.rlControl.setGone()
        }
    }

    /**
     * Flips the hand state locally, sends it to the player without waiting for a result, and then
     * refreshes the icons.
     */
    fun toggleHandUp() {
        isHandUp = !isHandUp
        player.handUp(isHandUp, null)
        refreshHandState()
    }

    private fun refreshHandState() {
        chatView.setHandState(isHandUp)
        if (isHandUp) {
            logAnalyticsEvent("Live_raiseHand")
        } else {
            logAnalyticsEvent("Live_cancelHand")
        }
        binding.ivFullHand.setImageResource(if (isHandUp) R.drawable.live_icon_full_hand_up else R.drawable.live_icon_full_hand)
    }

    /**
     * Only rearranges views between portrait and full screen; the callers set
     * requestedOrientation.
     */
    private fun setFullScreen(isFull: Boolean) {
        if (isFull) {
            isFullScreen = true

            binding.gsPlayLocal.orientation = Configuration.ORIENTATION_LANDSCAPE
            binding.imageFullScreen.setImageResource(R.drawable.live_icon_mini_screen)
            binding.gsDoc.layoutParams = binding.gsDoc.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            binding.group.setGone()
            binding.danmu.show2()
            binding.ivFullMessage.show2()
            binding.ivFullHand.show2()
            binding.voteView.applyContentSize(true)
            // The small windows sit near the bottom left, computed from the screen size. For a
            // 1080×1920 screen and a 200 px tall window, x is 96 and y is 1026 − 200 = 826, with
            // the local window 210 px higher at 616.
            binding.viewDraw.x = App.screenHeight*0.05f
            binding.viewDraw.y = App.screenWidth*0.95f-binding.viewDraw.height
            binding.viewDrawLocal.x = App.screenHeight*0.05f
            binding.viewDrawLocal.y = App.screenWidth*0.95f-binding.viewDraw.height-binding.viewDraw.height-10
            binding.flPaly.setMargins(0, 0, 0, 0)
        } else {
            binding.gsPlayLocal.orientation = Configuration.ORIENTATION_PORTRAIT
            isFullScreen = false
            binding.imageFullScreen.setImageResource(R.drawable.live_icon_full_screen)
            binding.gsDoc.layoutParams = binding.gsDoc.layoutParams.apply {
                height = 0
            }
            binding.group.show2()
            binding.danmu.setInvisible()
            binding.ivFullMessage.setGone()
            binding.ivFullHand.setGone()
            binding.voteView.applyContentSize(false)
            // Back in portrait the remote window returns to the right centre and the local window
            // to the left edge.
            binding.viewDraw.x = (App.screenWidth - binding.viewDraw.width).toFloat()
            binding.viewDraw.y = ((App.screenHeight - binding.viewDraw.height) * 0.5).toFloat()
            binding.viewDrawLocal.x = 0f
            binding.viewDrawLocal.y = ((App.screenHeight - binding.viewDraw.height) * 0.5).toFloat()
            // Leaves a 50 dp bottom margin under the play area.
            binding.flPaly.setMargins(0, 0, 0, dip2px(50f))
        }
    }

    /**
     * Only a joined session is left and released. Resetting isJoined makes a second call do
     * nothing.
     */
    private fun releasePlayer() {
        if (isJoined) {
            player.leave()
            player.release(this)
            isJoined = false
            binding.voteView.voteHandler = null
        }
    }

    /**
     * With info it grabs that envelope through redEnvelopes; with null it calls fetchLiveAdv
     * directly. Either way, fetchLiveAdv's onFinish later dismisses this dialog through advDialog.
     */
    internal fun showHongbaoDialog(info: HongbaoInfo?) {
        val dialogContentBinding = DialogHomeActivityBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this)
        if (isFullScreen) {
            // The image is 4/5 of the screen width in an 825:1110 ratio, turned on its side in
            // full screen. For example, a width of 1080 gives 864 × 1162 in portrait and 642 × 864
            // in full screen.
            val imageWith = App.screenWidth * 4 / 5
            dialogContentBinding.dialogHomeActivityImage.layoutParams.width = imageWith * 825 / 1110
            dialogContentBinding.dialogHomeActivityImage.layoutParams.height = imageWith
        } else {
            val imageWith = App.screenWidth * 4 / 5
            dialogContentBinding.dialogHomeActivityImage.layoutParams.width = imageWith
            dialogContentBinding.dialogHomeActivityImage.layoutParams.height = imageWith * 1110 / 825
        }
        this.loadImage(redCouponImageUrl.orEmpty(), dialogContentBinding.dialogHomeActivityImage)
        dialogContentBinding.dialogHomeActivityImage.setOnClickListener {
            showLoadingDialog()
            if (info == null) {
                fetchLiveAdv()
            } else {
                redEnvelopes.grabHongbao(info.hongbaoId)
            }
            binding.llHongbao.setGone()
            logAnalyticsEvent("Live_getCoupon")
            // Disabling the image stops a second tap from grabbing twice.
            it.isEnabled = false
        }
        logAnalyticsEvent("Live_showCoupon")
        DialogHelper.applyDialogWindow(this, dialog, dialogContentBinding.root, R.style.anim_center, 0, 0, Gravity.CENTER, true)
        dialog.show()
        // Stored so fetchLiveAdv can close it; a later call overwrites the reference to an earlier
        // dialog.
        advDialog = dialog
    }

    /**
     * Closes itself after 3 s unless tapped. A tap cancels the timer, opens bean.action through
     * goToController and closes the dialog.
     */
    private fun showHongbaoSuccessDialog(bean: LiveAdvBean) {
        val dialogContentBinding = DialogHomeActivityBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this)
        if (isFullScreen) {
            val imageWith = App.screenWidth * 4 / 5
            dialogContentBinding.dialogHomeActivityImage.layoutParams.width = imageWith * 825 / 1110
            dialogContentBinding.dialogHomeActivityImage.layoutParams.height = imageWith
        } else {
            val imageWith = App.screenWidth * 4 / 5
            dialogContentBinding.dialogHomeActivityImage.layoutParams.width = imageWith
            dialogContentBinding.dialogHomeActivityImage.layoutParams.height = imageWith * 1110 / 825
        }
        this.loadImage(successImageUrl.orEmpty(), dialogContentBinding.dialogHomeActivityImage)
        dialogContentBinding.dialogHomeActivityImage.setOnClickListener {
            successDialogJob?.cancel()
            val intent = bean.action ?: ""
            goToController(intent, Uri.parse(intent), this)
            dialog.dismiss()
        }
        successDialogJob = launch {
            delay(3000)
            dialog.dismiss()
        }
        DialogHelper.applyDialogWindow(this, dialog, dialogContentBinding.root, R.style.anim_center, 0, 0, Gravity.CENTER, true)
        dialog.show()
        showToastRes(R.string.live_toast_hongbao_get)
    }

    /**
     * Shows the unclaimed-envelope icon without a countdown. Tapping it reopens the grab dialog
     * with the same info.
     */
    internal fun showHongbaoEntry(info: HongbaoInfo?) {
        binding.llHongbao.show2()
        binding.ivHongbao.setImageResource(R.mipmap.live_icon_hongbao_unget)
        binding.tvHongbaoContent.setGone()
        binding.ivHongbao.setOnClickListener {
            showHongbaoDialog(info)
            logAnalyticsEvent("Live_AD_clickCoupon")
        }
    }

    /**
     * A null advert hides the entry, and type "2" with can_receive 1 starts the grab flow.
     * Anything else shows the advert image (or the default icon) with an optional countdown, and a
     * tap opens the advert.
     */
    private fun updateHongbaoLayout(adv: LiveAdvBean?) {
        hongbaoJob?.cancel()
        if (adv == null) {
            binding.llHongbao.setGone()
            return
        }
        if (adv.type == "2" && adv.can_receive == 1) {
            //直播间红包
            showHongbaoEntry(null)
            showHongbaoDialog(null)
            return
        }
        binding.llHongbao.show2()
        if (adv.image.isNullOrEmpty()) {
            binding.ivHongbao.setImageResource(R.mipmap.live_icon_hongbao_get)
        } else {
            this.loadImage(adv.image.orEmpty(), binding.ivHongbao)
        }
        binding.ivHongbao.setOnClickListener {
            onAdvClick(adv, this@LivePlayActivity)
        }
        hongbaoJob?.cancel()
        if (adv.left == null) {
            binding.tvHongbaoContent.setGone()
        } else {
            binding.tvHongbaoContent.show2()
            // Counts from adv.left toward 0, writing the text before each 1 s wait. So a left of 3
            // shows 2, 1 and 0 and then hides, while 0 or less hides at once.
            countdown = adv.left!!
            hongbaoJob = launch {
                while (countdown > 0) {
                    countdown -= 1
                    binding.tvHongbaoContent.text = getTimeFormate(countdown)
                    delay(1000)
                }
                binding.tvHongbaoContent.setGone()
            }
        }
    }

    /**
     * Logs by advert type ("2" or "1"; other types are not logged) and opens adv.action, passing a
     * null action as the empty string.
     */
    private fun onAdvClick(adv: LiveAdvBean, activity: LivePlayActivity) {
        if (adv.type == "2") {
            logAnalyticsEvent("Live_AD_clickPayLive")
        } else if (adv.type == "1") {
            logAnalyticsEvent("Live_AD_clickTask")
        }
        val intent = adv.action ?: ""
        goToController(intent, Uri.parse(intent), activity)
    }

    /**
     * Null or empty text hides the bar. Otherwise newlines become <br> because HTML parsing
     * collapses plain line breaks, and links get click handling that logs each tap.
     */
    fun showNotice(notice: String?) {
        if (notice.isNullOrEmpty()) {
            binding.llNotice.visibility = View.GONE
            return
        }
        binding.llNotice.visibility = View.VISIBLE
        binding.tvNotice.text = Html.fromHtml(notice.replace("\n", "<br>"))
        handleHtmlClickAndStyle(this, binding.tvNotice) {
            logAnalyticsEvent("Live_Proclamation_clickLink")
        }
    }

    /**
     * When isCancel is true, the dialog's button 0 declines and any other button accepts and opens
     * the mic. When false, it clears the mic bit and closes the mic without asking.
     * updateVoiceState(2) shows the not-talking state.
     */
    internal fun requestMic(isCancel: Boolean) {
        if (isCancel) {
            DialogHelper.showConfirmDialog(this, null, getString(R.string.live_invite_mic), getString(R.string.refuse),
                    getString(R.string.open), object : DialogHelper.ItemSelectListener {
                        override fun onItemSelected(which: Int) {
                            if (which == 0) {
                                // 1.inv() clears only the mic bit, so 3 becomes 2. Button 0 declines
                                // the invite.
                                inviteFlags = inviteFlags and 1.inv()
                                updateVoiceState(2)
                                player.inviteAck(1, false, null)
                            } else {
                                inviteFlags = inviteFlags or 1
                                player.inviteAck(1, true, null)
                                player.openMic(this@LivePlayActivity, true, null)
                            }
                        }
                    })
        } else {
            inviteFlags = inviteFlags and 1.inv()
            updateVoiceState(2)
            player.openMic(this@LivePlayActivity, false, null)
        }
    }

    /**
     * When isCancel is true, the dialog's choice goes to InviteResponseListener along with the
     * flag. When false, it closes the camera, and also the mic when the flag is 3, then clears the
     * flag's bits; for example, inviteFlags 3 with flag 3 becomes 0.
     */
    private fun requestVideo(flag: Int, isCancel: Boolean) {
        if (isCancel) {
            DialogHelper.showConfirmDialog(this, null, getString(R.string.live_invite_video), getString(R.string.refuse),
                    getString(R.string.open), InviteResponseListener(flag, this@LivePlayActivity))
        } else {
            if (flag == 3) {
                //关闭麦克风
                player.openMic(this@LivePlayActivity, false, null)
                updateVoiceState(2)
            }
            binding.viewDrawLocal.setGone()
            player.openCamera(this@LivePlayActivity, false, null)
            inviteFlags = inviteFlags and flag.inv()
        }
    }

    private fun joinLive() {
        // Needs the playParam extra put by start. Without it only a toast shows and isJoined stays
        // false.
        val beanPlay = intent.getSerializableExtra("playParam")
        if (null != beanPlay) {
            player.join(this, beanPlay as InitParam, playListener)
        } else {
            showToastRes(R.string.live_param_worng)
        }
    }

    internal fun updateVoiceState(micStatus: Int) {
        // Only status 1 means talking and shows the phone icon. Any other status restores the hand
        // icon for the current hand state.
        val isTalking = micStatus == 1
        chatView.setVoiceState(isTalking)
        if (isTalking) {
            binding.ivFullHand.setImageResource(R.drawable.ic_live_icon_phone)
        } else {
            binding.ivFullHand.setImageResource(if (isHandUp) R.drawable.live_icon_full_hand_up else R.drawable.live_icon_full_hand)
        }
    }

    private fun fetchLiveAdv() {
        // onFinish closes the loading and grab dialogs whatever the result. Success shows the
        // success dialog and lays out the new advert, which may restart the grab flow.
        HttpUtil.getLiveAdv(lessonId, object : HttpCallback<LiveAdvBean>(this@LivePlayActivity) {

            override fun onFinish() {
                super.onFinish()
                dismissLoadingDialog()
                advDialog?.dismiss()
                advDialog = null
            }

            override fun onSuccess2(bean: LiveAdvBean) {
                showHongbaoSuccessDialog(bean)
                updateHongbaoLayout(bean)
                super.onSuccess2(bean)
            }
        })
    }

    internal fun markJoined() {
        // Read by releasePlayer, onPause, onResume and onBackPressed.
        isJoined = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper receives the grant results and decides how loading continues.
        LivePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    /**
     * Both buttons lead on. Button 0 loads lesson info without the permission. The other opens
     * this app's settings page and sets needRefresh, so onResume reloads once the user returns.
     */
    fun showPermissionDialog() {
        DialogHelper.showConfirmDialog(this, null, getString(R.string.live_permission_ask), getString(R.string.cancel),
                getString(R.string.live_permission_open), object : DialogHelper.ItemSelectListener {
                    override fun onItemSelected(which: Int) {
                        if (which == 0) {
                            loadLiveInfo()
                        } else {
                            val intent = Intent()
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            needRefresh = true
                            startActivity(intent)
                        }
                    }
                })
    }

    fun requestLiveInfo() {
        loadLiveInfo()
    }

    /**
     * Back closes, in order, the vote view, then full screen, then asks before leaving a joined
     * room, finishing only on button 1.
     */
    override fun onBackPressed() {
        if (binding.voteView.isVisible) {
            binding.voteView.visibility = View.GONE
            return
        }
        if (isFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            setFullScreen(false)
            return
        }
        if (isJoined) {
            DialogHelper.showConfirmDialog(this, null, getString(R.string.live_leave_living), getString(R.string.cancel),
                    getString(R.string.ok), object : DialogHelper.ItemSelectListener {
                        override fun onItemSelected(which: Int) {
                            if (which == 1) this@LivePlayActivity.finish()
                        }
                    })
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Cancelling the scope first stops timers and countdowns from touching views after the
        // player and the danmaku view are released.
        cancel()
        releasePlayer()
        binding.danmu.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Player audio and video are switched only while joined, in pairs with onResume.
        if (isJoined) {
            player.audioSet(true)
            player.videoSet(true)
        }
        // The danmaku view pauses only once prepared.
        if (binding.danmu.isPrepared) {
            binding.danmu.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // The settings detour sets needRefresh, so lesson info loads here once, after the user
        // comes back.
        if (needRefresh) {
            needRefresh = false
            loadLiveInfo()
        }
        if (isJoined) {
            player.audioSet(false)
            player.videoSet(false)
        }
        if (binding.danmu.isPrepared && binding.danmu.isPaused) {
            binding.danmu.resume()
        }
    }

    companion object {

        /**
         * The extra keys playParam and lessonId must match what joinLive and lessonId read.
         */
        fun start(context: Context, initParam: InitParam, lesson_id: String) {
            val intent = Intent(context, LivePlayActivity::class.java)
            intent.putExtra("playParam", initParam)
            intent.putExtra("lessonId", lesson_id)
            context.startActivity(intent)
        }

    }
}

// The live room's state, reached by the listeners and notifications that stand beside LivePlayActivity.
internal fun playerOf(activity: LivePlayActivity) = activity.player

internal fun bindingOf(activity: LivePlayActivity) = activity.binding

internal fun userAdapterOf(activity: LivePlayActivity) = activity.userAdapter

internal fun getLessonIdOf(activity: LivePlayActivity) = activity.lessonId

internal fun getInviteFlags(activity: LivePlayActivity) = activity.inviteFlags

/**
 * Overwrites the whole mask, so a caller adds or clears bits itself, for example getInviteFlags(a)
 * or 2.
 */
internal fun setInviteFlags(activity: LivePlayActivity, flags: Int) {
    activity.inviteFlags = flags
}

internal fun isHandUpOf(activity: LivePlayActivity) = activity.isHandUp

internal fun setVoiceStateOf(activity: LivePlayActivity, micStatus: Int) = activity.updateVoiceState(micStatus)

/**
 * hasInvite is passed as requestMic's isCancel, so true shows the invite dialog.
 */
internal fun requestMicInviteOf(activity: LivePlayActivity, hasInvite: Boolean) = activity.requestMic(hasInvite)

internal fun markJoinedOf(activity: LivePlayActivity) = activity.markJoined()

/**
 * Unlike showHongbaoDialog, this takes a non-null info, so it always takes the grab path.
 */
internal fun openHongbaoDialog(activity: LivePlayActivity, info: HongbaoInfo) = activity.showHongbaoDialog(info)

internal fun showHongbaoEntryOnUi(activity: LivePlayActivity, info: HongbaoInfo) = activity.showHongbaoEntry(info)
