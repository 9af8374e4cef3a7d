/*
 * Provides a recording control bar that inflates its own layout and reports taps to a
 * RecordActionListener set by the caller. Starting checks permission, stops playback through the
 * host BasePlayActivity, plays a start sound and only then shows the recording animation and an
 * optional countdown. Tapping the animation or the countdown reaching zero goes through
 * onRecordToggle to stopRecording, which restores the buttons and reports onRecordingDone. The
 * countdown subscription is cancelled by startCountdown, resetView and onDetachedFromWindow.
 */
package com.norrizo.hskk.view

import com.norrizo.comm.timerInterval
import com.norrizo.comm.TimerListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.base.BasePlayActivity
import app.binding.RecordLayoutBinding
import app.drawable.DrawableHelper
import app.exercise.RecordActivity
import com.norrizo.R
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.show2
import util.DensityUtil
import rx.Subscription
import util.UserPrefs

class RecordLayout(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    interface RecordActionListener {
        fun onPlay()
        fun onPause()
        fun onRecord()
        fun onRecordingStarted()
        fun onRecordingDone(result: String)
        fun next()
        fun reset()
    }

    /**
     * Gives empty defaults for five callbacks but leaves onRecordingStarted and onRecordingDone
     * abstract, so every subclass must implement those two.
     */
    abstract class RecordActionAdapter : RecordActionListener {
        override fun onPlay() {
        }

        override fun onPause() {
        }

        override fun onRecord() {
        }

        override fun next() {
        }

        override fun reset() {
        }
    }

    // 监听器由业务层设置
    var actionListener: RecordActionListener? = null
    /**
     * Countdown length shown with an s suffix while recording; 0 or less shows no timer and gives
     * no automatic stop.
     */
    var recordDuration: Int = 0
    // 当前左侧按钮状态：0-record, 1-prev, 2-pause
    private var recordState = 0
    // 是否处于录音状态
    private var recording = false
    private lateinit var binding: RecordLayoutBinding
    private var bindingReady = false

    init {
        // Inflated without attaching, then added as this layout's child before any listener is
        // wired.
        binding = RecordLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        bindingReady = true
        bindListeners()
    }

    private fun bindListeners() {

        if (UserPrefs.isNightMode()) {
            binding.recordLeftView.alpha = 0.7f
            binding.recordRightView.alpha = 0.7f
        }

        // 左侧功能按钮
        binding.recordLeftView.setOnClickListener {
            // The action depends on recordState: 0 calls onRecord, 1 calls onPlay, 2 calls
            // onPause; setLeftVisible and setSentenceMode change the state.
            when (recordState) {
                0 -> actionListener?.onRecord()
                1 -> actionListener?.onPlay()
                2 -> actionListener?.onPause()
            }
        }

        // 录音按钮
        binding.recordStartView.setOnClickListener {
            startRecording()
        }

        // 重置按钮
        binding.reStartView.background = DrawableHelper.roundedSolidInt(
            if (UserPrefs.isNightMode()) "#1A3FA2FB" else "#E2F1FE",
            DensityUtil.dpToPx(context, 17),
        )
        binding.reStartView.setOnClickListener {
            resetView()
        }

        // 右侧功能按钮
        binding.recordRightView.setOnClickListener {
            actionListener?.next()
        }

        // 点击录音动画视图停止录音
        binding.recordingLayout.setOnClickListener {
            onRecordToggle()
        }
    }

    private fun startCountdown(time: Int) {
        // Cancelling the previous subscription keeps two timers from decrementing the same label.
        countdown?.unsubscribe()
        var remaining = time
        countdown = timerInterval(1, object : TimerListener {
            override fun onNext() {
                // Example with time 3: ticks show 2s, then 1s, then remaining reaches 0, so the
                // label shows 0s, recording stops through onRecordToggle and the timer cancels
                // itself.
                remaining--
                if (remaining > 0) {
                    binding.recordingTimeView.text = "${remaining}s"
                } else {
                    binding.recordingTimeView.text = "0s"
                    onRecordToggle()
                    countdown?.unsubscribe()
                }
            }
        })
    }

    /**
     * Only a RecordActivity host is asked, with request code 102, and its answer decides whether
     * startRecording proceeds.
     */
    private fun checkPermission():Boolean{
        // 检查录音权限
        val hasPermission = if (context is RecordActivity) {
            (context as RecordActivity).checkRecordPermission(102)
        } else {
            true // 如果不是RecordActivity，假设已有权限
        }
        return hasPermission
    }

    private fun showLoading() {
        binding.recordingTimeLayout.setGone()
        binding.clickStopMessageView.text = context.getText(R.string.loading_record_text)
        binding.recordingAnimationView.setAnimation("svga_json/loading_text.json")
        binding.recordingAnimationView.playAnimation()
        // Reports completion with an empty result, the same value stopRecording passes.
        actionListener?.onRecordingDone("")
    }

    fun onRecordToggle() {
        if (bindingReady) {
            stopRecording()
        } else {
            showLoading()
        }
    }

    fun stopRecording() {
        // The flag makes repeated stops harmless: after the first call it is false, so a countdown
        // reaching zero after a manual tap does not report onRecordingDone twice.
        if (recording){
            recording=false
            binding.recordStartView.setGone()
            binding.recordBtnLayout.show2()
            binding.recordingLayout.setGone()
            if (bindingReady) {
                actionListener?.onRecordingDone("")
            }
        }
    }

    private var countdown: Subscription? = null

    override fun onDetachedFromWindow() {
        countdown?.unsubscribe()
        super.onDetachedFromWindow()
    }

    fun resetView(noBack:Boolean=false) {
        // Cancelling the countdown first keeps an old timer from calling onRecordToggle after the
        // view has been reset.
        countdown?.unsubscribe()
        binding.reStartView.setGone()
        binding.recordStartView.show2()
        binding.recordingLayout.setGone()
        binding.recordBtnLayout.show2()
        // 只有在noBack为false时才调用listener.reset()
        if (!noBack) {
            actionListener?.reset()
        }
    }

    /**
     * The margin is applied only when recordBtnLayout has FrameLayout.LayoutParams; for any other
     * type the safe cast yields null and nothing changes.
     */
    fun layoutButtons() {
        (binding.recordBtnLayout.layoutParams as? FrameLayout.LayoutParams)?.let { lp ->
            lp.topMargin = DensityUtil.dpToPx(context, 10)
        }
        binding.recordStartView.setInvisible()
        binding.reStartView.setInvisible()
    }

    private var tipShown = false
    fun showTips() {
        tipShown = true
        binding.recordStartView.setInvisible()
        binding.clickStopMessageView.setInvisible()
        binding.recordingTipsTagView.setImageResource(R.mipmap.record_time_tag_gray)
    }

    fun showReStart() {
        binding.recordStartView.setGone()
        binding.reStartView.show2()
    }

    fun setRightVisible(isShow: Boolean) {
        if (isShow) {
            binding.recordRightView.show2()
        } else {
            binding.recordRightView.setInvisible()
        }
    }

    fun setLeftVisible(isShow: Boolean) {
        if (isShow) {
            // State 1 makes a left-button tap call onPlay; hiding the button sets state 0, so a
            // tap would call onRecord.
            recordState = 1
            binding.recordLeftView.setImageResource(R.mipmap.record_pre)
            binding.recordLeftView.show2()
        } else {
            recordState = 0
            binding.recordLeftView.setInvisible()
        }
    }

    fun setSentenceMode() {
        recordState = 0
        binding.recordLeftView.show2()
        binding.recordLeftView.setImageResource(R.mipmap.record_sentence)
    }

    fun startRecording(){
        // 首先检查录音权限
        if (checkPermission()) {
            // The flag is set before the start sound plays, so a stopRecording call during the
            // sound already takes effect. If the context is not a BasePlayActivity, mgr is null
            // and neither the sound nor showRecordingUi runs.
            recording = true
            // 在继续录音前，先停止播放
            val mgr = (context as? BasePlayActivity)?.apply { stopPlayback() }
            // 播放提示音，然后开始录音动画和计时
            mgr?.playSystem("record_start.mp3") { showRecordingUi() }
        }
    }

    private fun showRecordingUi() {
        binding.recordBtnLayout.setGone()
        // 显示录音动画
        binding.recordingAnimationView.setAnimation( "svga_json/recording.json")
        binding.recordingAnimationView.playAnimation()
        binding.recordingLayout.show2()
        binding.clickStopMessageView.show2()
        binding.clickStopMessageView.text = this.context.getText(R.string.click_stop)

        // 隐藏右侧按钮
        setRightVisible(false)
        // 通知业务层录音已开始
        actionListener?.onRecordingStarted()
        // Example: recordDuration 30 shows 30s and starts the countdown; 0 hides the time layout,
        // so recording runs until the animation is tapped.
        if (recordDuration > 0) {
            binding.recordingTimeLayout.show2()
            binding.recordingTimeView.text = "${recordDuration}s"
            startCountdown(recordDuration)
        } else {
            binding.recordingTimeLayout.setGone()
        }
    }
}
