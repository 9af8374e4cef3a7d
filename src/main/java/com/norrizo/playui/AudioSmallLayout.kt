/*
 * Shows a small play control for one answer option and toggles its playback through the hosting
 * BasePlayActivity. bindOption stores the url through prepare and, when isClick is set, sends taps
 * on either icon to onOptionClick. onOptionClick pauses, resumes or starts the list at this
 * option's index, then runs the caller's clickBack. updateState draws the playing or idle icons
 * and writes 1 or 0 into the tags that updateSpeed reads when the speed setting changes. The
 * activity reports back through onProgress, complete and reset.
 */
package com.norrizo.playui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.base.BasePlayActivity
import app.binding.LayoutAudioSmallBinding
import com.norrizo.R.mipmap
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.event.AudioUpdateEvent
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.SectionStartActivity
import util.UserPrefs

class AudioSmallLayout(context: Context, attrs: AttributeSet?) : BaseAudioLayout(context, attrs) {
    private val binding = LayoutAudioSmallBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * Toggles only when the activity's current path contains the url's first '|' segment and its
     * current track is this view: status 1 pauses, 2 resumes, and any other restarts at index. In
     * every branch clickBack runs last, after the icons are updated.
     */
    private fun onOptionClick(url: String, index: Int, audios: ArrayList<BaseAudioLayout>, clickBack: () -> Unit) {
        val currentPath = (context as? BasePlayActivity)?.getCurrentPath() ?: ""//获取当前正在播放的音频地址
        val path = url.split("|")[0]
        if (currentPath.contains(path) && ((context as? BasePlayActivity)?.getCurrentTrack() == this)) {
            when ((context as? BasePlayActivity)?.getPlayStatus()) {
                1 -> { // playing
                    (context as? BasePlayActivity)?.pausePlayback()
                    updateState(false)
                    clickBack()
                    return
                }

                2 -> { // paused
                    if (this.context is SectionStartActivity || this.context is BngExamActivity) {
                        context.logAnalyticsEvent("Courses_Learn_PauseOptionAudio")
                    } else {
                        context.logAnalyticsEvent("Self_Learn_PlayOptionAudio")
                    }
                    (context as? BasePlayActivity)?.resumePlayback()
                    updateState(true)
                    clickBack()
                    return
                }

                else -> {
                    if (this.context is SectionStartActivity || this.context is BngExamActivity) {
                        context.logAnalyticsEvent("Courses_Learn_PauseOptionAudio")
                    } else {
                        context.logAnalyticsEvent("Self_Learn_PlayOptionAudio")
                    }
                    // The icon follows the Boolean that onAudioUpdate returns, and a context that
                    // is not a BasePlayActivity counts as false, so a start that did not happen
                    // leaves the icon idle.
                    val result = (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(index, audios)) ?: false
                    updateState(result)
                    clickBack()
                    return
                }
            }
        }
        // This view is not the current track: the list starts at this option's index.
        val result = (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(index, audios)) ?: false
        updateState(result)
        clickBack()
    }

    /**
     * Both tags carry the state for updateSpeed. Visibility follows the speed setting in either
     * state, so only the icon content differs between playing and idle.
     */
    private fun updateState(isStart: Boolean) {
        binding.audioLayout.tag = if (isStart) 1 else 0
        binding.speed.tag = if (isStart) 1 else 0
        if (isStart) {
            binding.tortoise.setAnimation("svga_json/min_play_speed.json")
            binding.audio.setAnimation("svga_json/min_play_default.json")
            binding.tortoise.playAnimation()
            binding.audio.playAnimation()
            if(UserPrefs.isSpeedOpen()){
                binding.audioLayout.setGone()
                binding.speed.show2()
            }
            else{
                binding.audioLayout.show2()
                binding.speed.setGone()
            }
        } else {
            binding.audio.setImageResource(mipmap.min_play_default)
            binding.tortoise.setImageResource(mipmap.min_play_speed)
            if(UserPrefs.isSpeedOpen()){
                binding.audioLayout.setGone()
                binding.speed.show2()
            }
            else{
                binding.audioLayout.show2()
                binding.speed.setGone()
            }
        }
    }

    override fun onProgress(progress: Float) {
        binding.tortoiseProgress.setPercent(progress)
        binding.audioProgress.setPercent(progress)
        // Starts any idle animation once progress is above 0, e.g. when playback began without
        // updateState(true); a progress of 0 leaves the icons unchanged.
        if (progress > 0) {
            if (!binding.tortoise.isAnimating()) {
                binding.tortoise.setAnimation("svga_json/min_play_speed.json")
                binding.tortoise.playAnimation()
            }
            if (!binding.audio.isAnimating()) {
                binding.audio.setAnimation("svga_json/min_play_default.json")
                binding.audio.playAnimation()
            }
        }
    }

    /**
     * The indicators are set to 100 just before reset clears them to 0, so the view ends idle and
     * empty.
     */
    override fun complete() {
        binding.tortoiseProgress.setPercent(100f)
        binding.audioProgress.setPercent(100f)
        reset()
    }

    /**
     * Restarts only the animations whose tag is 1, then swaps which control is visible to match
     * the speed setting.
     */
    override fun updateSpeed() {
        if (binding.speed.tag == 1) {
            binding.tortoise.setAnimation("svga_json/min_play_speed.json")
            binding.tortoise.playAnimation()
        }
        if (binding.audioLayout.tag == 1) {
            binding.audio.setAnimation("svga_json/min_play_default.json")
            binding.audio.playAnimation()
        }
        if (UserPrefs.isSpeedOpen()) {
            binding.audioLayout.setGone()
            binding.speed.show2()
        } else {
            binding.audioLayout.show2()
            binding.speed.setGone()
        }
    }

    /**
     * A null or empty url hides the option. Otherwise taps on either icon go to onOptionClick with
     * this option's index in audios, and without isClick no listener is attached.
     */
    fun bindOption(index: Int, baseUrl: String, url: String?, isClick: Boolean, isMain: Boolean, audios: ArrayList<BaseAudioLayout>, clickBack: () -> Unit) {
        if (url.isNullOrEmpty()) {
            this.setGone()
        } else {
            this.show2()
            prepare(baseUrl, url, isMain, audios)
            if (isClick) {
                val listener = OnClickListener {
                    onOptionClick(url, index, audios, clickBack)
                }
                binding.audio.setOnClickListener(listener)
                binding.speed.setOnClickListener(listener)
            }
        }
    }

    /**
     * Clears both indicators and draws the idle icons, which also sets both tags to 0.
     */
    override fun reset() {
        binding.tortoiseProgress.setPercent(0f)
        binding.audioProgress.setPercent(0f)
        updateState(false)
    }
}
