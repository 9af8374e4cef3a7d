/*
 * Shows one audio control inside a BasePlayActivity and passes its taps on as AudioUpdateEvents,
 * to play, pause or resume. A loader (bindAudio, loadAudios, loadUrl or playPath) stores the url
 * through prepare or path. It then picks the seek-bar or circular-progress style from the hosting
 * activity and attaches the tap listener. The activity reports back through onProgress,
 * onTimeUpdate, complete, start, pause and stop, which redraw the icons and progress. Whether the
 * seek bar is visible decides the branch taken by updatePlayIcons, onTimeUpdate and updateSpeed,
 * so each loader calls setupSeekBar before its first icon update.
 */
package com.norrizo.playui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import app.base.BasePlayActivity
import app.binding.AudioMainBinding
import com.norrizo.R.mipmap
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.event.AudioUpdateEvent
import com.norrizo.exam.ExamActivity
import com.norrizo.hsktest.HSKTestActivity
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.SectionStartActivity
import util.UserPrefs
import com.norrizo.comm.msFormat
import java.util.Date

class AudioMainLayout(context: Context, attrs: AttributeSet?) : BaseAudioLayout(context, attrs) {
    /**
     * Inflated without attaching so init can add its root as a child of this layout.
     */
    private val binding = AudioMainBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * Last position reported by onTimeUpdate; a tap that starts this view's list passes it on, and
     * complete sets it back to 0.
     */
    var progress = 0
    /**
     * Run by complete after the finished state is drawn; the default does nothing.
     */
    var playEnd: () -> Unit = {}

    /**
     * A null or empty url hides the view. Otherwise the view joins audios at its end and, when
     * isClick is set, a tap plays or pauses it.
     */
    fun bindAudio(baseUrl: String, url: String?, isClick: Boolean, isMain: Boolean, audios: ArrayList<BaseAudioLayout>) {
        if (url.isNullOrEmpty()) {
            setGone()
            return
        }
        show2()
        prepare(baseUrl, url, isMain, audios)
        setupSeekBar()
        // Icons start idle, so playback begins only on a tap, autoPlay or playPath.
        updatePlayIcons(false)
        if (isClick) setClickListeners(url, audios)
    }

    /** Plays url at once from this view, as a tap on an idle view does. */
    fun autoPlay(url: String) {
        if (url.isEmpty()) return
        // path is stored before the event is sent, because the seek listener compares it with the
        // activity's current path.
        path = url
        (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(0, arrayListOf(this)))
        updatePlayIcons(true)
    }

    /**
     * One listener is shared by the large icon, the small icon and the speed icon, so all three
     * toggle the same way.
     */
    private fun setClickListeners(url: String, audios: ArrayList<BaseAudioLayout>) {
        val listener = OnClickListener {
            if (context is SectionStartActivity || context is BngExamActivity) {
                context.logAnalyticsEvent("Courses_Learn_PlayAudio")
            } else {
                context.logAnalyticsEvent("Self_Learn_PlayAudio")
            }
            val basePlayActivity = context as BasePlayActivity
            val currentPath = basePlayActivity.getCurrentPath()//获取当前正在播放的音频地址
            // Only the part before the first '|' is matched, e.g. "a.mp3|b.mp3" matches any
            // current path containing "a.mp3".
            val path = url.split("|")[0]
            // Both checks are needed: the same url can be bound to several views, and only the
            // view the activity reports as its current track may toggle.
            if (currentPath.contains(path) && ((context as? BasePlayActivity)?.getCurrentTrack() == this)) {
                when ((context as? BasePlayActivity)?.getPlayStatus()) {
                    1 -> { // playing
                        if (context is SectionStartActivity || context is BngExamActivity) {
                            context.logAnalyticsEvent("Courses_Learn_PauseAudio")
                        } else {
                            context.logAnalyticsEvent("Self_Learn_PauseAudio")
                        }
                        (context as? BasePlayActivity)?.pausePlayback()
                        updatePlayIcons(false)
                        return@OnClickListener
                    }

                    2 -> { // paused
                        (context as? BasePlayActivity)?.resumePlayback()
                        updatePlayIcons(true)
                        return@OnClickListener
                    }

                    else -> {
                        (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(0, audios))
                        updatePlayIcons(true)
                        return@OnClickListener
                    }
                }
            }
            (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(0, audios, progress))
            updatePlayIcons(true)
        }
        binding.imageView.setOnClickListener(listener)
        binding.audio.setOnClickListener(listener)
        binding.speed.setOnClickListener(listener)
    }

    /**
     * In large style (seek bar visible) only imageView changes, and its tag records 1 for playing
     * and 0 for idle, which updateSpeed reads. In small style both small icons change and onSpeed
     * shows the one that matches the speed setting.
     */
    private fun updatePlayIcons(isStart: Boolean) {
        if (binding.seekBarLayout.visibility == View.VISIBLE) {
            binding.imageView.tag = if (isStart) 1 else 0
            if (isStart) {
                // The speed setting picks which animation or still image is shown.
                if (UserPrefs.isSpeedOpen()) {
                    binding.imageView.setAnimation("svga_json/main_play_speed.json")
                    binding.imageView.playAnimation()
                } else {
                    binding.imageView.setAnimation("svga_json/main_play_default.json")
                    binding.imageView.playAnimation()
                }
            } else {
                if (UserPrefs.isSpeedOpen()){
                    binding.imageView.setImageResource(mipmap.main_play_speed)
                }
                else{
                    binding.imageView.setImageResource(mipmap.main_play_default)
                }
            }
        } else {
            if (isStart) {
                binding.audio.setAnimation("svga_json/min_play_default.json")
                binding.tortoise.setAnimation("svga_json/min_play_speed.json")
                binding.tortoise.playAnimation()
                binding.audio.playAnimation()
            } else {
                binding.audio.setImageResource(mipmap.min_play_default)
                binding.tortoise.setImageResource(mipmap.min_play_speed)
            }
            onSpeed()
        }
    }

    private fun setupSeekBar() {
        // Exam screens show the circular progress instead of the seek bar, so no seek listener is
        // attached there.
        if (context is ExamActivity || context is BngExamActivity || context is HSKTestActivity) {//考试页面
            binding.seekBarLayout.setGone()
            binding.circleProgressLayout.show2()
        } else {//其他页面
            binding.seekBarLayout.show2()
            binding.circleProgressLayout.setGone()
            //监听用户是否拖动SeekBar
            val listener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Setting progress from code, as onTimeUpdate does, also fires this callback;
                    // only user drags get past this check.
                    if (fromUser) {
                        if (context is SectionStartActivity || context is BngExamActivity) {
                            context.logAnalyticsEvent("Courses_Learn_DragAudio")
                        } else {
                            context.logAnalyticsEvent("Self_Learn_DragAudio")
                        }
                        val basePlayActivity = context as BasePlayActivity
                        val currentPath = basePlayActivity.getCurrentPath()//获取当前正在播放的音频地址
                        // This local path shadows the inherited one and keeps only the segment
                        // before the first '|'.
                        val path = path.split("|")[0]
                        // Seeks only while the activity's current path holds this view's url;
                        // otherwise the drag is undone by snapping back to 0.
                        if (currentPath.contains(path))
                            (context as BasePlayActivity).seekTo(binding.seekBar.progress)
                        else binding.seekBar.progress = 0
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            }
            binding.seekBar.setOnSeekBarChangeListener(listener)
        }
    }

    /**
     * Exactly one of the normal and speed small controls is visible, following the saved speed
     * setting.
     */
    private fun onSpeed() {
        if (UserPrefs.isSpeedOpen()) {
            binding.audioLayout.setGone()
            binding.speed.show2()
        } else {
            binding.audioLayout.show2()
            binding.speed.setGone()
        }
    }

    /**
     * Both circular indicators get the same percent; complete sets them to 100 and reset to 0.
     */
    override fun onProgress(progress: Float) {
        binding.tortoiseProgress.setPercent(progress)
        binding.audioProgress.setPercent(progress)
    }

    override fun onTimeUpdate(currentPosition: Int, duration: Int) {
        // Stored in both styles, so a later tap can start from this position even without a seek
        // bar.
        this.progress = currentPosition
        if (binding.seekBarLayout.visibility == View.VISIBLE) {
            // max is set on every update so the bar scales to the current duration, e.g. 30000 of
            // 60000 puts the thumb at the midpoint.
            binding.seekBar.max = duration
            binding.seekBar.progress = currentPosition
            binding.startView.text = msFormat.format(Date(currentPosition.toLong()))//自己根据时长格式化函数获取格式化后的文字
            binding.endView.text = msFormat.format(Date(duration.toLong()))
        }
    }

    override fun complete() {
        progress = 0
        updatePlayIcons(false)
        binding.seekBar.progress = 0
        // The start label copies the end label so a finished track shows its full duration on both
        // sides.
        binding.startView.text = binding.endView.text
        binding.tortoiseProgress.setPercent(100f)
        binding.audioProgress.setPercent(100f)
        playEnd()//播放完成之后的回调
    }

    /**
     * Re-applies the speed setting without changing the play state, using the stored tags to
     * choose between restarting an animation and showing a still image.
     */
    override fun updateSpeed() {
        if (binding.seekBarLayout.visibility == VISIBLE) {
            val tag = binding.imageView.tag
            if (UserPrefs.isSpeedOpen()) {
                if (tag == 1) {
                    binding.imageView.setAnimation("svga_json/main_play_speed.json")
                    binding.imageView.playAnimation()
                } else {
                    binding.imageView.setImageResource(mipmap.main_play_speed)
                }
            } else {
                if (tag == 1) {
                    binding.imageView.setAnimation("svga_json/main_play_default.json")
                    binding.imageView.playAnimation()
                } else {
                    binding.imageView.setImageResource(mipmap.main_play_default)
                }
            }
        } else {
            // In small style the tags on audioLayout and speed decide which animations restart.
            if (binding.audioLayout.tag == 1) {
                binding.audio.setAnimation("svga_json/min_play_default.json")
                binding.audio.playAnimation()
            }
            if (binding.speed.tag == 1) {
                binding.tortoise.setAnimation("svga_json/min_play_speed.json")
                binding.tortoise.playAnimation()
            }
            onSpeed()
        }
    }

    /**
     * Starts playing path at once as a one-view list at index 0. When isClick is set, the listener
     * is attached afterwards, so later taps toggle the same one-view list.
     */
    fun playPath(path: String, isClick: Boolean) {
        this.path = path
        val arrayList = arrayListOf<BaseAudioLayout>()
        arrayList.add(this)
        setupSeekBar()
        (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(0, arrayList))
        updatePlayIcons(true)
        if (isClick) {
            setClickListeners(path, arrayList)
        }
    }

    /**
     * Loads url with an empty base url as a clickable, non-main one-view list, without starting
     * playback.
     */
    fun loadUrl(url: String) {
        path = url
        val arrayList = arrayListOf<BaseAudioLayout>()
        arrayList.add(this)
        loadAudios("", url, true, false, arrayList)
    }

    /**
     * Works like bindAudio but also calls onSpeed, so the small controls match the speed setting
     * in either style before any playback.
     */
    fun loadAudios(baseUrl: String, url: String?, isClick: Boolean, isMain: Boolean, audios: ArrayList<BaseAudioLayout>) {
        if (url.isNullOrEmpty()) {
            this.setGone()
        } else {
            this.show2()
            prepare(baseUrl, url, isMain, audios)
            setupSeekBar()
            updatePlayIcons(false)//先不直接播放
            if (isClick) {
                setClickListeners(url, audios)
            }
            onSpeed()
        }
    }

    /**
     * Returns to idle with empty indicators, whereas complete leaves them full.
     */
    override fun reset() {
        updatePlayIcons(false)
        binding.tortoiseProgress.setPercent(0f)
        binding.audioProgress.setPercent(0f)
    }

    override fun start() {
        updatePlayIcons(true)
    }

    /**
     * Playback callbacks only redraw the icons, and stop and pause draw the same idle state.
     */
    override fun stop() {
        updatePlayIcons(false)
    }

    override fun pause() {
        updatePlayIcons(false)
    }
}
