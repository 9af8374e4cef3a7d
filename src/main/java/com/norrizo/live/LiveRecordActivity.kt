/*
 * Plays a recorded live lesson taken from the Serializable bean in the launching intent, using an
 * ExoPlayer bound to the layout's player view, with HLS for URLs containing ".m3u8" and
 * progressive loading otherwise. PlayerEventListener turns player callbacks into UI changes: a
 * loading dialog, a once-per-second coroutine ticker that refreshes the seek bar and time labels,
 * and at playback end a buy panel when isNewVipPlus() is false. The lesson id and last ticked
 * position go to UserPrefs so reopening the same lesson resumes there, and onDestroy reports
 * seconds spent on the page through HttpUtil. Every coroutine runs in one MainScope that onDestroy
 * cancels.
 */
package com.norrizo.live

import com.norrizo.comm.showToast
import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import app.binding.LiveRecordBinding
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.LiveRecordItemBean
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.http.HttpUtil
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import http.HttpCallback
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.UserPrefs
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.isNewVipPlus

/**
 * Coroutine context comes from MainScope, so every launch here runs on the main thread and may
 * touch views directly.
 */
class LiveRecordActivity : BaseActivity(), CoroutineScope {
    /**
     * Holds the single progress ticker; startTimeTick replaces it, and pausing or reaching the end
     * cancels it.
     */
    private var job: Job? = null
    private val scope =  MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private var recordItem: LiveRecordItemBean? = null
    private var isPlaying = false  //播放是否在播放中
    private var isReady = false //是否播放器准备好了
    private var isSeeking = false //是否在拖动滚动条
    /**
     * Milliseconds copied from the player on each tick and written to UserPrefs in onPause;
     * showBuyPanel resets it to 0, so a finished lesson stores 0.
     */
    private var historyPosition = 0 //作为历史播放位置记录
    /**
     * Uses uptimeMillis, which does not advance during deep sleep, so the reported duration
     * excludes such time.
     */
    private var startTime = 0L //进入页面的时间戳，用于统计播放时长
    private var wasPlayingOnPause = false //记录onPause时的播放状态，用于onResume后恢复

    companion object {
        /**
         * The extra keys must match those read in initPage and showBuyPanel; itemVipOff is shown
         * as the price-off label on the buy panel.
         */
        fun start(context: Context, bean: LiveRecordItemBean, itemVipOff: String? = ""){
            context.startActivity(Intent(context, LiveRecordActivity::class.java).apply {
                putExtra("keyItemBean", bean)
                putExtra("key_item_vip_off", itemVipOff)
            })
        }
    }

    /**
     * The first access inflates the layout via the generated static inflate method and calls
     * setContentView, so the first binding use in initPage is what installs the screen.
     */
    private val binding by lazy {
        val inflated = LiveRecordBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LiveRecordBinding
        setContentView(inflated.root)
        inflated
    }

    private val player by lazy { SimpleExoPlayer.Builder(this).build() }
    private val playerListener by lazy { PlayerEventListener() }

    private var timeFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)

    /**
     * Runs a one-second 0-to-1 animation whose ticks rebuild the tip text; only called after
     * initBuyVipTip found the short string inside the long one.
     */
    private fun animateVipTip() {
        val rawTip = getString(R.string.live_record_tip_buy_vip_long)
        val target = getString(R.string.live_record_tip_buy_vip_short)
        val index = rawTip.indexOf(target)

        val beforeLen = index
        val targetLen = target.length
        val afterLen = rawTip.length - (index + targetLen)

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 1000
        animator.addUpdateListener {
            updateVipTipSpan(rawTip, beforeLen, afterLen, index + targetLen, target, it)
        }
        animator.start()
    }

    /**
     * At ratio 0 the full long text is shown; at ratio 1 both surrounding parts are empty and only
     * target remains, still colored.
     */
    private fun updateVipTipSpan(
        rawTip: String,
        beforeLen: Int,
        afterLen: Int,
        afterStart: Int,
        target: String,
        anim: ValueAnimator
    ) {
        val ratio = anim.animatedValue as Float
        // 前后文字随动画逐渐收缩，只留下目标文字
        val beforeStr = rawTip.substring((beforeLen * ratio).toInt(), beforeLen)
        val afterStr = if (afterLen == 0) {
            ""
        } else {
            // Same trimming for the suffix, offset by afterStart; e.g. afterLen 6 at ratio 0.5
            // keeps characters afterStart+3 up to afterStart+6.
            rawTip.substring((afterLen * ratio).toInt() + afterStart, afterStart + afterLen)
        }
        val newTip = beforeStr + target + afterStr
        val tipSpan = SpannableStringBuilder(newTip)
        val spanColor = ForegroundColorSpan(Color.parseColor("#FFE494"))
        val index = newTip.indexOf(target)
        if (beforeLen != -1) {
            tipSpan.setSpan(
                spanColor,
                index,
                index + target.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        binding.openVipTip.text = tipSpan
    }

    /**
     * Order matters: binding must be touched before listeners, and the player is attached to the
     * view before initPlayer prepares it.
     */
    override fun initPage(savedInstanceSate: Bundle?) {
        val bean = intent.getSerializableExtra("keyItemBean")
        recordItem = bean as? LiveRecordItemBean
        startTime = SystemClock.uptimeMillis()

        //播放界面一直常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.playerView.setPlayer(player)
        initPlayer()
        initClickListeners()
        if (!isNewVipPlus()){
            initBuyVipTip()
        }
    }

    private fun startTimeTick() {
        // Cancelling first keeps exactly one ticker alive, since both READY and isPlaying
        // callbacks call this.
        job?.cancel()
        job = launch {
            while (true){
                delay(1000)
                updateProgress()
            }
        }
    }

    private fun createMediaSource(path: String): MediaSource {
        val dataSourceFactory = DefaultDataSourceFactory(this, "live-record")
        // Matches ".m3u8" anywhere in the string, including a query part.
        val src = if (path.contains(".m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(path))
        }else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(path))
        }
        return src
    }

    private fun initBuyVipTip() {
        binding.openVipTip.show2()
        val rawTip = getString(R.string.live_record_tip_buy_vip_long)
        val target = getString(R.string.live_record_tip_buy_vip_short)
        val index = rawTip.indexOf(target)
        val tipSpan = SpannableStringBuilder(rawTip)
        val spanColor = ForegroundColorSpan(Color.parseColor("#FFE494"))
        // The tip is colored and animated only when the short text occurs in the long one;
        // otherwise plain text is shown without animation.
        if (index != -1) {
            tipSpan.setSpan(spanColor, index, index + target.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            launch {
                delay(3000)
                animateVipTip()
            }
        }
        binding.openVipTip.text = tipSpan
        binding.openVipTip.setOnClickListener(::onBuyVipTipClick)
    }

    private fun onBuyVipTipClick(view: View){
        this.logAnalyticsEvent("VideoPlay_PayVIP")
        this.openVipBuy(false, "VideoCourse", "VideoCourse")
    }

    private fun initClickListeners() {
        binding.tvTitle.setOnClickListener(::onBackClick)
        binding.viewBg.setOnClickListener(::toggleControls)
        binding.imageVodPlay.setOnClickListener(::togglePlay)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
            }

            // Progress is in milliseconds because updateProgress sets max to the duration; a drag
            // made before the player is ready is ignored.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeeking = false
                if (isReady) {
                    if (seekBar != null) {
                        player.seekTo(seekBar.progress.toLong())
                    }
                }
            }
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun toggleControls(view: View) {
        binding.rlControl.let {
            it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * Ignored until the first READY state; playbackState 4 is ExoPlayer's ended state, so play
     * after the end restarts from 0.
     */
    private fun togglePlay(view: View) {
        if (!isReady) {
            return
        }
        if (isPlaying){
            binding.playerView.hideController()
            player.setPlayWhenReady(false)
        }else {
            // 已播放结束时从头开始
            if (player.playbackState == 4) {
                player.seekTo(0)
            }
            player.setPlayWhenReady(true)
            binding.playerView.showController()
        }
    }

    private fun initPlayer(){
        binding.tvTitle.text = recordItem?.title
        showLoadingDialog()
        player.setPlayWhenReady(true)
        // A missing bean yields an empty URL, which surfaces through onPlayerError.
        player.prepare(createMediaSource(recordItem?.videoUrl ?: ""))
        player.addListener(playerListener)
        // Resume applies only when the stored lesson id equals this lesson; the stored position is
        // the one written by onPause.
        val lastLessonId = UserPrefs.getString2("local_live_record_history_id")
        if (lastLessonId == recordItem?.lessonId){
            val lastPosition = UserPrefs.getInt2("local_live_record_history_time", 0)
            player.seekTo(lastPosition.toLong())

            //出现播放历史提示
            binding.tvHistoryTip.show2()
            val template = getString(R.string.live_record_history_tip_format)
            // currentPosition is in milliseconds, e.g. 3725000 becomes 3725 seconds for
            // timeFormatHsm.
            val tipText = String.format(template, timeFormatHsm(player.currentPosition.div(1000).toInt(), true))
            binding.tvHistoryTip.text = tipText
            //3s后隐藏提示
            launch {
                delay(3000)
                binding.tvHistoryTip.setGone()
            }
        }else {
            player.seekTo(0)
        }
    }

    private fun showBuyPanel(){
        binding.viewBg.setGone()
        binding.rlControl.setGone()
        binding.viewBuy.show2()
        binding.rlBuy.show2()

        val vipOff = intent.stringExtra("key_item_vip_off")
        if (!vipOff.isNullOrEmpty()){
            binding.tvPriceOff.show2()
            binding.tvPriceOff.text = vipOff

        }else {
            binding.tvPriceOff.setGone()
        }

        //放弃为划线
        binding.tvGiveUp.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        binding.tvGiveUp.setOnClickListener(::onQuitClick)
        binding.tvBuy.setOnClickListener(::onBuyClick)
        // Ensures the next onPause stores 0, so reopening a finished lesson starts from the
        // beginning.
        historyPosition = 0
    }

    private fun onQuitClick(view: View) {
        this.logAnalyticsEvent("VideoPlayEnd_Quit")
        finish()
    }

    private fun onBuyClick(view: View) {
        this.logAnalyticsEvent("VideoPlayEnd_PayVIP")
        this.openVipBuy(false, "VideoCourse", "VideoCourse")
        finish()
    }

    /**
     * Skipped while not ready or while the user drags, so the tick never fights the thumb
     * position.
     */
    private fun updateProgress() {
        if (!isReady){
            return
        }
        if (isSeeking){
            return
        }
        // Durations and positions in milliseconds are narrowed to Int for the seek bar.
        binding.seekBar.max = player.duration.toInt()
        binding.seekBar.progress = player.currentPosition.toInt()
        historyPosition = player.currentPosition.toInt()

        //更新时间文字
        binding.tvTimePlay.text = timeFormatHsm((player.currentPosition / 1000).toInt(), true)
        binding.tvTimeTotal.text = timeFormatHsm((player.duration / 1000).toInt(), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
        player.removeListener(playerListener)
        //保存播放历史
        HttpUtil.saveLiveRecordHistory(
            recordItem?.lessonId ?: "",
            ((SystemClock.uptimeMillis() - startTime) / 1000).toInt().toString(),
            HistoryCallback(application)
        )
        scope.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Remembered so onResume only restarts playback that was running when the page left the
        // foreground.
        wasPlayingOnPause = isPlaying
        binding.playerView.hideController()
        //把历史记录保存在本地
        UserPrefs.putInt2("local_live_record_history_time", historyPosition)
        player.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        // Requires isReady so a pause during initial loading does not trigger a restart here.
        if (isReady && wasPlayingOnPause) {
            player.setPlayWhenReady(true)
            binding.playerView.showController()
        }
    }

    private class HistoryCallback(app: Application): HttpCallback<String>(app)

    private inner class PlayerEventListener : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // ExoPlayer states: 2 buffering, 3 ready, 4 ended.
            when (playbackState) {
                2 -> showLoadingDialog()
                3 -> {
                    // isReady gates togglePlay, seeking and progress updates; storing the lesson
                    // id here pairs it with positions saved later in onPause.
                    isReady = true
                    //播放成功时记录当前课程
                    UserPrefs.putString2("local_live_record_history_id", recordItem?.lessonId ?: "")
                    //启动定时刷新界面
                    startTimeTick()
                    dismissLoadingDialog()
                }

                // Stops the ticker at the end; users for whom isNewVipPlus() is true see no buy
                // panel.
                4 -> {
                    job?.cancel()
                    if (!isNewVipPlus()) {
                        showBuyPanel()
                    }
                }
            }
        }

        /**
         * Mirrors the player's playing flag into the activity field read by togglePlay and
         * onPause, and starts or stops the ticker with it.
         */
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            this@LiveRecordActivity.isPlaying = isPlaying
            if (isPlaying) {
                dismissLoadingDialog()
                binding.imageVodPlay.setImageResource(R.mipmap.live_vod_stop)
                startTimeTick()
            } else {
                binding.imageVodPlay.setImageResource(R.mipmap.live_vod_play)
                job?.cancel()
            }
        }

        /**
         * Hides the loading dialog so the screen is not left blocked, then shows the error message
         * as a toast.
         */
        override fun onPlayerError(error: ExoPlaybackException) {
            error.printStackTrace()
            dismissLoadingDialog()
            this@LiveRecordActivity.showToast(error.message)
        }
    }

}
