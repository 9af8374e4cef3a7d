/*
 * Plays back a recorded lesson through VODPlayer, alongside a document view, replayed chat, a
 * notice, an introduction tab and a timed hongbao banner. initPage builds the views, then fetches
 * the lesson info by lessonId. That result fills the page, picks the video surface for mirrored
 * lessons and, unless the network prefs require a tap on the wifi notice first, calls initVodSite.
 * VodSite.init leads to getVodObject, whose onVodObject callback requests details and starts play;
 * vodPlayListener then drives loading, controls, chat and progress. The playing, paused and
 * seeking flags are shared by lifecycle methods, click handlers and player callbacks, and
 * callbacks move UI work onto the main thread through this MainScope.
 */
package com.norrizo.live

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.LiveVodBinding as ActivityLiveVodBinding
import app.listener.BaseVodListener
import app.listener.BaseVodPlayListener
import com.gensee.doc.OnDocViewEventListener
import com.gensee.entity.ChatMsg
import com.gensee.entity.DocInfo
import com.gensee.entity.InitParam
import com.gensee.entity.VodObject
import com.gensee.media.VODPlayer
import com.gensee.pdu.IGSDocView
import com.gensee.vod.VodSite
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.LiveAdvBean
import com.norrizo.bean.LiveListItem
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.show2
import com.norrizo.comm.showToast
import com.norrizo.http.HttpUtil
import com.norrizo.live.view.GsIntroductionView
import dialog.DialogHelper
import http.HttpCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.LiveChatVodAdapter
import util.UserPrefs
import com.norrizo.comm.getTimeFormate
import com.norrizo.comm.goToController
import com.norrizo.comm.handleHtmlClickAndStyle

class LiveVodActivity:BaseActivity(),CoroutineScope by MainScope(){
    companion object {
        /**
         * Opens the page with the play parameters and lesson id; the extra keys must match the
         * ones read by initVodSite and lessonId.
         */
        fun start(context: Context, initParam: InitParam, lesson_id: String) {
            context.startActivity(Intent(context, LiveVodActivity::class.java).apply {
                putExtra("playParam", initParam)
                putExtra("lessonId", lesson_id)
            })
        }
    }

    /**
     * The first access inflates the layout and calls setContentView, which happens on the first
     * binding use inside setupViews.
     */
    private val binding by lazy { ActivityLiveVodBinding.inflate(layoutInflater).also { setContentView(it.root)  } }
    private var isFullScreen=false//是否全屏播放
    private var seeking=false //是否正在拖动进度
    private var playing=false //是否正在播放
    /**
     * Set just before the lifecycle pauses or resumes the player, so the next onPlayPause or
     * onPlayResume leaves playing unchanged and then clears this flag.
     */
    private var paused=false //是否由生命周期暂停/恢复播放
    private val player:VODPlayer by lazy { VODPlayer() }
    private val vodSite by lazy { VodSite(this) }
    private var scrolling=false//是否正在滚动聊天记录
    private val introductionView by lazy { GsIntroductionView(this) }
    private val chatAdapter by lazy { LiveChatVodAdapter(this, ArrayList<ChatMsg>()) }
    /**
     * A missing extra gives an empty id, which is still sent to getLiveInfo.
     */
    private val lessonId by lazy { intent?.getStringExtra("lessonId")?:"" }
    /**
     * Seconds left in the hongbao countdown, decremented by hongbaoJob.
     */
    private var hongbaoLeft=0 //红包消失时间
    private var hongbaoJob: Job?=null
    private var mirrored = false //是否使用镜像直播

    override fun initPage(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setupViews()
        // Playback is gated on this request: initVodSite runs only from its success path or from
        // the wifi notice button.
        HttpUtil.getLiveInfo(lessonId, object : HttpCallback<LiveListItem>(this) {
            override fun showError(code: Int, msg: String) {
                showToast(msg)
            }
            override fun onSuccess2(data: LiveListItem) {
                introductionView.setContent(data.content)
                binding.tvTitle.text = data.title
                showNotice(data.notice)
                updateHongbao(data.adv)
                // For mirror==1 the video goes to gsPlayBig, replacing the gsPlay surface set in
                // setupViews, and gsDoc becomes invisible, so it keeps its layout space.
                if(data.mirror==1){
                    mirrored=true
                    player.setGSVideoView(binding.gsPlayBig)
                    binding.gsPlayBig.show2()
                    binding.flPaly.setGone()
                    binding.gsDoc.setInvisible()
                }

                // Plays at once when local_net_wifi is true or local_net_enable is false;
                // otherwise rlWifiNotice waits for a tap on tvWifiPlay.
                if(UserPrefs.getBoolean2("local_net_wifi", false) || !UserPrefs.getBoolean2("local_net_enable", false)){
                    binding.rlWifiNotice.setGone()
                    initVodSite()
                }else{
                    binding.rlWifiNotice.show2()
                }
            }
        })
    }

    /**
     * Shows the hongbao banner from adv, or hides it when adv is null; a null or empty adv.image
     * falls back to a bundled icon.
     */
    private fun updateHongbao(adv:LiveAdvBean?){
        if(adv==null){
            binding.llHongbao.setGone()
            return
        }
        binding.llHongbao.show2()
        if(adv.image.isNullOrEmpty()){
            binding.ivHongbao.setImageResource(R.mipmap.live_icon_hongbao_get)
        }else{
            loadImage(adv.image ?: "", binding.ivHongbao)
        }
        binding.ivHongbao.setOnClickListener {
            val deepLink = Uri.parse(adv.action ?: "")
            goToController(adv.action ?: "", deepLink, this)
        }

        // Cancels any earlier countdown, so repeated calls never run two loops on hongbaoLeft.
        hongbaoJob?.cancel()
        val left = adv.left
        if(left==null){
            binding.tvHongbaoContent.setGone()
        }else{
            hongbaoLeft=left
            // The value is decremented before it is shown, so left = 3 displays 2, 1, 0 one second
            // apart and stops with 0 on screen; left = 0 runs no iteration and leaves the text as
            // it was.
            hongbaoJob=launch {
                while(hongbaoLeft>0){
                    hongbaoLeft--
                    binding.tvHongbaoContent.text = getTimeFormate(hongbaoLeft)
                    delay(1000)
                }
            }
        }
    }

    fun showNotice(notice: String?) {
        if (notice.isNullOrEmpty()) {
            binding.llNotice.visibility = View.GONE
            return
        }

        binding.llNotice.visibility = View.VISIBLE
        // Newlines become <br> because Html.fromHtml treats plain line breaks as spaces; link taps
        // go to onClickLink for analytics.
        binding.tvNotice.text = Html.fromHtml(notice.replace("\n", "<br>"))
        handleHtmlClickAndStyle(this, binding.tvNotice, ::onClickLink)
    }

    private fun onClickLink() = logAnalyticsEvent( "Live_Proclamation_clickLink")



    /**
     * Stops and releases the player before the activity finishes, including when finish comes from
     * showErrorAndExit.
     */
    override fun finish() {
        player.stop()
        player.release()
        super.finish()
    }

    private fun setupViews() {
        binding.viewDraw.canDraw=true
        // Positioning waits for post because viewDraw has no size until it is laid out; it is
        // placed at the right edge, vertically centred.
        binding.viewDraw.post {
            binding.viewDraw.x=App.screenWidth-binding.viewDraw.width.toFloat()
            binding.viewDraw.y=(App.screenHeight-binding.viewDraw.height)*0.5f
        }
        binding.gsDoc.setZOrderMediaOverlay(false)
        binding.gsDoc.setZOrderOnTop(false)
        // Both surfaces are attached before any play call; a mirrored lesson later swaps the video
        // view.
        player.setGSDocViewGx(binding.gsDoc)
        player.setGSVideoView(binding.gsPlay)
        binding.flModule.addView(introductionView,-1,-1)
        introductionView.setGone()
        binding.lvChat.adapter = chatAdapter
        // Slides the hongbao banner aside while the chat list scrolls, and back when scrolling
        // stops.
        binding.lvChat.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                animateHongbao(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
            }

            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {

            }
        })
        bindClickListeners()
        setupSeekBar()
    }

    /**
     * scrolling records the last state, so repeated callbacks with the same state start no new
     * animation; while the banner is not visible nothing animates and scrolling is left as it was.
     * The slide is half the countdown text width, or three quarters of the icon width when the
     * text is gone; for example, an 80 px icon moves 60 px right.
     */
    private fun animateHongbao(scroll: Boolean) {
        if (scrolling == scroll || binding.llHongbao.visibility != View.VISIBLE) return
        scrolling = scroll
        if (scroll) {
            val distance = if (binding.tvHongbaoContent.visibility == View.VISIBLE) {
                binding.tvHongbaoContent.width / 2f
            } else {
                3 * binding.ivHongbao.width / 4f
            }
            val translation = ObjectAnimator.ofFloat(binding.llHongbao, "translationX", distance)
            translation.duration = 200
            translation.start()
        } else {
            val translation = ObjectAnimator.ofFloat(binding.llHongbao, "translationX", 0f)
            translation.duration = 200
            translation.start()
        }
    }

    private fun bindClickListeners() {
        binding.tvWifiPlay.setOnClickListener {
            binding.rlWifiNotice.setGone()
            initVodSite()
        }
        // Tapping the big video or the document toggles rlControl; the document listener returns
        // true, so single taps count as handled.
        binding.gsPlayBig.setOnClickListener {
            binding.rlControl.visibility = if (binding.rlControl.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.gsDoc.setOnDocViewClickedListener(object : OnDocViewEventListener {

            override fun onSingleClicked(view: IGSDocView?): Boolean {
                if (binding.rlControl.visibility == View.VISIBLE) {
                    binding.rlControl.visibility = View.GONE
                } else {
                    binding.rlControl.visibility = View.VISIBLE
                }
                return true
            }

            // Page swipes and double taps return false, so they are not reported as handled here.
            override fun onEndHDirection(view: IGSDocView?, oldPage: Int, newPage: Int): Boolean {
                return false
            }

            override fun onDoubleClicked(view: IGSDocView?): Boolean {
                return false
            }


        })

        binding.tvTitle.setOnClickListener {
            onBackPressed()
        }

        // Orientation is requested first, then setFullScreen resizes gsDoc and moves viewDraw.
        binding.imageFullScreen.setOnClickListener {
            if (isFullScreen) {
                //点击退出全屏
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                setFullScreen(false)
            } else {
                //点击全屏
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                setFullScreen(true)
            }
        }

        // Only asks the player to act; playing and the icon change later, in onPlayPause and
        // onPlayResume.
        binding.imageVodPlay.setOnClickListener {
            if (playing) player.pause() else player.resume()
        }

        binding.imageNoticeChange.setOnClickListener {
            // Toggles the notice between one line and up to 20 lines, with the matching icon.
            if (binding.tvNotice.maxLines == 1) {
                binding.tvNotice.maxLines = 20
                binding.imageNoticeChange.setImageResource(R.mipmap.live_icon_notice_close)
            } else {
                binding.tvNotice.maxLines = 1
                binding.imageNoticeChange.setImageResource(R.mipmap.live_icon_notice_open)
            }
        }

        // Moves the line_tip_select underline under the contact tab by reconnecting its left and
        // right edges, then shows the chat; the notice comes back only if it has text.
        binding.tvContact.setOnClickListener {
            val cs = ConstraintSet()
            cs.clone(binding.clContent)
            cs.connect(R.id.line_tip_select, ConstraintSet.LEFT, R.id.tv_contact, ConstraintSet.LEFT)
            cs.connect(R.id.line_tip_select, ConstraintSet.RIGHT, R.id.tv_contact, ConstraintSet.RIGHT)
            cs.applyTo(binding.clContent)
            binding.tvContact.setTextColor(Color.parseColor("#ff43a5fe"))
            binding.tvIntroduce.setTextColor(Color.parseColor("#333333"))
            binding.lvChat.show2()
            introductionView.setGone()
            if (binding.tvNotice.text.isNullOrEmpty()) {
                binding.llNotice.setGone()
            } else {
                binding.llNotice.show2()
            }
        }

        // Introduction tab: the same underline move, showing introductionView and hiding the chat
        // and the notice.
        binding.tvIntroduce.setOnClickListener {
            val cs = ConstraintSet()
            cs.clone(binding.clContent)
            cs.connect(R.id.line_tip_select, ConstraintSet.LEFT, R.id.tv_introduce, ConstraintSet.LEFT)
            cs.connect(R.id.line_tip_select, ConstraintSet.RIGHT, R.id.tv_introduce, ConstraintSet.RIGHT)
            cs.applyTo(binding.clContent)
            binding.tvContact.setTextColor(Color.parseColor("#333333"))
            binding.tvIntroduce.setTextColor(Color.parseColor("#ff43a5fe"))
            binding.lvChat.setGone()
            introductionView.show2()
            binding.llNotice.setGone()
        }
    }

    private fun setupSeekBar(){
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            // seeking suppresses onPosition updates, so the thumb is not pulled back while it is
            // dragged; onSeek clears it.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeks to the thumb position, which is in the same units as the max set from
                // duration.
                seekBar?.apply { player.seekTo(progress) }
            }
        })
    }


    /**
     * The loading dialog stays up until onInit; if init fails or the playParam extra is absent, it
     * is dismissed and a toast is shown instead.
     */
    private fun initVodSite() {
        showLoadingDialog()
        VodSite.init(this) { success, _, _ ->
            if (success) {
                vodSite.setVodListener(vodListener)
                val playParam = intent.getSerializableExtra("playParam")
                if (playParam != null) {
                    vodSite.getVodObject(playParam as InitParam)
                } else {
                    dismissLoadingDialog()
                    showToast(getString(R.string.live_param_worng))
                }
            } else {
                dismissLoadingDialog()
                showToast(getString(R.string.live_param_worng))
            }
        }
    }

    /**
     * onVodObject requests details and starts playback; onVodErr shows an error dialog whose
     * selection finishes the activity.
     */
    private val vodListener = object : BaseVodListener() {
        override fun onVodDetail(param: VodObject?) {
            // Converts startTime to seconds and adds eight hours, e.g. 1,000,000 ms gives 1000 +
            // 28800 = 29800; a null param gives just 28800.
            super.onVodDetail(param)
            //开始时间加8小时时差
            chatAdapter.setTimeOffset(((param?.startTime ?: 0L) / 1000).toInt() + 8 * 3600)
        }

        override fun onVodObject(vodId: String?) {
            super.onVodObject(vodId)
            vodSite.getVodDetail(vodId)
            // Passes vodPlayListener, so every later playback state update arrives through its
            // callbacks.
            player.play(vodId, vodPlayListener, "", false)
        }

        override fun onVodErr(errorCode: Int) {

            super.onVodErr(errorCode)
            // UI work is launched on the MainScope's main dispatcher whatever thread the callback
            // runs on; these jobs are cancelled in onDestroy.
            launch {
                showErrorAndExit(getString(R.string.live_param_worng))
            }
        }


    }

    private fun showErrorAndExit(msg: String) {
        DialogHelper.showMessageDialog(this, msg, object : DialogHelper.ItemSelectListener {
            override fun onItemSelected(type: Int) {
                finish()
            }
        })
    }

    private val vodPlayListener = object : BaseVodPlayListener() {

        // A result of 0 is handled as success; any other value shows the error dialog. On success
        // it picks the visible video container, marks playing, reveals the controls and sets the
        // seek range to duration.
        override fun onInit(result: Int, video: Boolean, duration: Int, qaList: MutableList<DocInfo>?) {
            super.onInit(result, video, duration, qaList)
            if(result==0){
                launch {
                    dismissLoadingDialog()
                    // Lessons without video hide both video containers.
                    if(video){
                        if(mirrored){
                            binding.gsPlayBig.show2()
                            binding.flPaly.setGone()
                        }else{
                            binding.flPaly.show2()
                            binding.gsPlayBig.setGone()
                        }
                    }else{
                        binding.flPaly.setGone()
                        binding.gsPlayBig.setGone()
                    }
                    playing = true
                    showVodControls()
                    binding.seekBar.max = duration
                    // duration / 1000 is what gets formatted, e.g. 3,600,000 gives 3600.
                    binding.tvTimeTotal.text = getTimeFormate((duration / 1000))
                    binding.imageVodPlay.setImageResource(R.mipmap.live_vod_stop)
                }
            }else{
                launch {
                    showErrorAndExit(getString(R.string.live_param_worng))
                }
            }
        }

        // Replayed chat arrives in batches and is appended to the adapter on the main thread.
        override fun onChat(chats: MutableList<ChatMsg>?) {
            super.onChat(chats)
            chats?.let { launch { chatAdapter.addAllModels(it as ArrayList<ChatMsg>) } }
        }

        // Buffering shows the loading dialog and hides it once buffering ends.
        override fun onCaching(caching: Boolean) {
            super.onCaching(caching)
            launch {
                if(caching) showLoadingDialog() else dismissLoadingDialog()
            }
        }

        // A pause triggered by onPause keeps playing true, so onResume can resume it; a user pause
        // clears playing. In both cases paused is reset.
        override fun onPlayPause() {
            super.onPlayPause()
            if (!paused) playing = false
            paused = false
            launch {
                binding.imageVodPlay.setImageResource(R.mipmap.live_vod_play)
            }
        }

        override fun onPlayResume() {
            super.onPlayResume()
            if (!paused) playing = true
            paused = false
            launch {
                binding.imageVodPlay.setImageResource(R.mipmap.live_vod_stop)
            }
        }

        // Stop resets the bar and the elapsed time to zero.
        override fun onPlayStop() {
            super.onPlayStop()
            launch { updateProgress(0) }
        }


        override fun onPosition(position: Int) {
            super.onPosition(position)
            if (seeking) return
            launch { updateProgress(position) }
        }

        // The seek has completed, so position updates are accepted again.
        override fun onSeek(position: Int) {
            super.onSeek(position)
            seeking = false
            launch { updateProgress(position) }
        }
    }



    private fun showVodControls() {
        binding.imageVodPlay.show2()
        binding.tvTimeTotal.show2()
        binding.tvTimePlay.show2()
        binding.seekBar.show2()
    }

    /**
     * Sets the bar and the elapsed label; position is divided by 1000 before formatting, e.g.
     * 65000 gives 65.
     */
    private fun updateProgress(position: Int) {
        binding.seekBar.progress = position
        binding.tvTimePlay.text = getTimeFormate((position / 1000))
    }

    /**
     * Full screen makes gsDoc match its parent's height and hides group; leaving sets the height
     * back to 0, shows group and restores viewDraw to its portrait spot. In full screen,
     * App.screenHeight and App.screenWidth swap roles in placing viewDraw.
     */
    private fun setFullScreen(full: Boolean) {
        if (full) {
            isFullScreen = true
            binding.imageFullScreen.setImageResource(R.drawable.live_icon_mini_screen)
            val layoutParams = binding.gsDoc.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.gsDoc.layoutParams = layoutParams
            binding.group.setGone()
            binding.viewDraw.x=App.screenHeight * 0.05f
            binding.viewDraw.y=App.screenWidth * 0.95f-binding.viewDraw.height
        } else {
            isFullScreen = false
            binding.imageFullScreen.setImageResource(R.drawable.live_icon_full_screen)
            val layoutParams = binding.gsDoc.layoutParams
            layoutParams.height = 0
            binding.gsDoc.layoutParams = layoutParams
            binding.group.show2()
            binding.viewDraw.x=App.screenWidth-binding.viewDraw.width.toFloat()
            binding.viewDraw.y=(App.screenHeight-binding.viewDraw.height)*0.5f
        }
    }

    /**
     * In full screen, Back returns to portrait instead of leaving the page.
     */
    override fun onBackPressed() {
        if (isFullScreen){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            setFullScreen(false)
            return
        }
        super.onBackPressed()
    }

    /**
     * Pauses only while playing, and paused marks this pause as lifecycle-driven.
     */
    override fun onPause() {
        super.onPause()
        if (playing) {
            paused = true
            player.pause()
        }
    }

    /**
     * Cancels the MainScope, stopping the hongbao countdown and any pending UI launches.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    /**
     * Resumes only if playback was running; on first start playing is still false, so nothing
     * happens.
     */
    override fun onResume() {
        super.onResume()
        if (playing) {
            paused = true
            player.resume()
        }
    }
}
