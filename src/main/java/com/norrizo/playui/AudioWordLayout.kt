/*
 * Shows a play button for one word's audio, as either a normal-speed or a slow-speed icon, each
 * with its own progress bar; UserPrefs.isSpeedOpen() picks which one is visible. setUrl sets this
 * view's path and wires both icons to one click handler, which pauses, resumes or restarts
 * playback in the hosting BasePlayActivity. Each icon's tag is 1 while playing and 0 otherwise.
 * updatePlayState writes the tags, and updateSpeed reads them to restart the matching animation
 * when an UpdateSpeed event arrives. The complete and reset callbacks swap the icons back to
 * static images.
 */
package com.norrizo.playui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import audio.AudioItem
import app.base.BasePlayActivity
import app.binding.LayoutAudioWordWhiteBinding
import com.norrizo.R
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.event.AudioUpdateEvent
import util.UserPrefs

class AudioWordLayout : BaseAudioLayout {
    private val binding: LayoutAudioWordWhiteBinding

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        binding = LayoutAudioWordWhiteBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(context), this, false) as LayoutAudioWordWhiteBinding
        addView(binding.root)
    }

    override fun updateProgress(progress: Float) {
        binding.tortoiseProgress.setPercent(progress)
        binding.audioProgress.setPercent(progress)
    }

    /**
     * Both bars are set to 100 and then reset immediately sets them back to 0 and marks the view
     * as stopped, so after completion the bars read 0.
     */
    override fun complete() {
        binding.tortoiseProgress.setPercent(100f)
        binding.audioProgress.setPercent(100f)
        reset()
    }

    /**
     * Animations are restarted only for icons tagged 1 (playing), so a stopped view keeps its
     * static image when the speed preference changes.
     */
    override fun updateSpeed() {
        if(binding.speed.tag == 1) {
            binding.tortoise.setAnimation("svga_json/min_play_speed.json")
            binding.tortoise.playAnimation()
        }
        if(binding.audioLayout.tag == 1){
            binding.audio.setAnimation("svga_json/min_play_default.json")
            binding.audio.playAnimation()
        }
        if(UserPrefs.isSpeedOpen()){
            binding.audioLayout.setGone()
            binding.speed.show2()
        }else{
            binding.audioLayout.show2()
            binding.speed.setGone()
        }
    }

    /**
     * Sets the path directly, without prepare, so the main flag keeps its current value; the
     * activity then gets a one-item list holding this view.
     */
    fun loadAudio(path: String) {
        this.path = path
        val fileList = arrayListOf<AudioItem>()
        fileList.add(this)
        (context as? BasePlayActivity)?.let { it.onAudioUpdate(AudioUpdateEvent(0, fileList)) }
        updatePlayState(true)
    }

    fun setUrl(url: String?) {
        // A null or empty url hides the whole view and leaves the click listeners unset.
        if (url.isNullOrEmpty()) {
            this.setGone()
        } else {
            this.show2()
            val audios = arrayListOf<AudioItem>()
            // With an empty base, the path always equals url: an "http…" url is kept as is, and
            // any other url becomes "" + url.
            prepare("", url, false, audios)
            val listener = OnClickListener {
                val dirName = (context as BasePlayActivity).getCurrentPath()
                // A tap counts as the same track only when the activity's current path contains
                // the part of url before the first "|" (the whole url when there is none) and the
                // current track is this view; for "a.mp3|x" the test is on "a.mp3". In every other
                // case the one-item list is sent again, so playback starts from the beginning.
                if (dirName.contains(url.split("|")[0]) && (context as BasePlayActivity).getCurrentTrack() == this) {
                    // Status 1 pauses the current track, 2 resumes it, anything else restarts it
                    when ((context as BasePlayActivity).getPlayStatus()) {
                        1 -> {
                            (context as BasePlayActivity).pausePlayback()
                            updatePlayState(false)
                        }
                        2 -> {
                            (context as BasePlayActivity).resumePlayback()
                            updatePlayState(true)
                        }
                        else -> {
                            (context as? BasePlayActivity)?.onAudioUpdate(
                                AudioUpdateEvent(
                                    0,
                                    audios
                                )
                            )
                            updatePlayState(true)
                        }
                    }
                } else {
                    (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(0, audios))
                    updatePlayState(true)
                }
            }
            // Both icons share the same handler because only one of them is visible at a time,
            // depending on the speed preference.
            binding.audio.setOnClickListener(listener)
            binding.speed.setOnClickListener(listener)
            updateLayoutVisibility()
        }
    }

    /**
     * The tags are written before anything else so that a later updateSpeed call sees the new
     * state. Both animations are loaded and played even though one of the icons is hidden.
     */
    private fun updatePlayState(isStart: Boolean) {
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
            }else{
                binding.audioLayout.show2()
                binding.speed.setGone()
            }
        } else {
            // When stopped, both icons are switched to static images instead of animations.
            binding.audio.setImageResource(R.mipmap.min_play_default)
            binding.tortoise.setImageResource(R.mipmap.min_play_speed)
            if(UserPrefs.isSpeedOpen()){
                binding.audioLayout.setGone()
                binding.speed.show2()
            }else{
                binding.audioLayout.show2()
                binding.speed.setGone()
            }
        }
    }

    /**
     * Zeroes both bars and marks the view as stopped; complete also ends up here.
     */
    override fun reset() {
        binding.tortoiseProgress.setPercent(0f)
        binding.audioProgress.setPercent(0f)
        updatePlayState(false)
    }

    /**
     * Shows exactly one of the two icons: the slow-speed one when the preference is on, otherwise
     * the normal one.
     */
    private fun updateLayoutVisibility() {
        if(UserPrefs.isSpeedOpen()){
            binding.audioLayout.setGone()
            binding.speed.show2()
        }else{
            binding.audioLayout.show2()
            binding.speed.setGone()
        }
    }
}
