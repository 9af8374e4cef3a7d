/*
 * Audio button with two alternative faces, a normal audio icon and a tortoise (speed) variant,
 * each with its own progress bar. UserPrefs.isSpeedOpen decides which face is visible, and that
 * check is re-applied after every start, stop, speed update and url set. Both bars always get the
 * same percentage, so switching faces keeps progress consistent. Taps go to the hosting
 * BasePlayActivity to pause, resume or start playback.
 */
package com.norrizo.playui

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BasePlayActivity
import app.binding.AudioGrammarBinding
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.event.AudioUpdateEvent
import util.UserPrefs

class AudioGrammarLayout : BaseAudioLayout {

    private val binding: AudioGrammarBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = AudioGrammarBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, LayoutInflater.from(context), this, false) as AudioGrammarBinding
        addView(binding.root)
    }

    /**
     * Both frame animations are started or stopped whichever face is visible, so the hidden one is
     * already in the right state if the preference flips.
     */
    private fun setAnimating(isStart: Boolean) {
        if (isStart) {
            (binding.tortoise.drawable as? AnimationDrawable)?.start()
            (binding.audio.drawable as? AnimationDrawable)?.start()
            if (UserPrefs.isSpeedOpen()) {
                binding.audioLayout.setGone()
                binding.speed.show2()
            }
            else {
                binding.audioLayout.show2()
                binding.speed.setGone()
            }
        }
        else {
            (binding.audio.drawable as? AnimationDrawable)?.stop()
            (binding.tortoise.drawable as? AnimationDrawable)?.stop()
            if (UserPrefs.isSpeedOpen()) {
                binding.audioLayout.setGone()
                binding.speed.show2()
            }
            else {
                binding.audioLayout.show2()
                binding.speed.setGone()
            }
        }
    }

    private fun updateLayout() {
        if (UserPrefs.isSpeedOpen()) {
            binding.audioLayout.setGone()
            binding.speed.show2()
        }
        else {
            binding.audioLayout.show2()
            binding.speed.setGone()
        }
    }

    /**
     * Both bars are updated so the face that becomes visible later shows the same progress.
     */
    override fun setProgress(progress: Float) {
        binding.tortoiseProgress.setPercent(progress)
        binding.audioProgress.setPercent(progress)
    }

    override fun complete() {
        // Both bars reach 100 here, but the reset call right after returns them to 0 and stops the
        // animations.
        binding.tortoiseProgress.setPercent(100f)
        binding.audioProgress.setPercent(100f)
        reset()
    }

    override fun updateSpeed() {
        // Restarts the frame animation only on faces whose tag equals 1. After that, visibility is
        // re-synced to the current preference.
        if (binding.audioLayout.tag == 1) {
            (binding.audio.drawable as? AnimationDrawable)?.start()
        }
        if (binding.speed.tag == 1) {
            (binding.tortoise.drawable as? AnimationDrawable)?.start()
        }
        if (UserPrefs.isSpeedOpen()) {
            binding.audioLayout.setGone()
            binding.speed.show2()
        }
        else {
            binding.audioLayout.show2()
            binding.speed.setGone()
        }
    }

    fun playAudio(path: String) {
        this.path = path
        // The play request names just this view as its single entry.
        val speechDuration = ArrayList<BaseAudioLayout>().apply { add(this@AudioGrammarLayout)}
        (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(0, speechDuration))
        setAnimating(true)
    }

    fun setAudioUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            show2()
            // The empty list is handed to prepare and later reused by every tap on this button.
            val speechDuration = ArrayList<BaseAudioLayout>()
            prepare("", url, false, speechDuration)
            val listener = View.OnClickListener {
                // Only the part before "|" identifies the audio currently loaded
                val path = (context as BasePlayActivity).getCurrentPath()
                // Only the part before "|" is matched, and by containment. For example, url
                // "a.mp3|x" matches a current path "dir/a.mp3".
                if (path.contains(url.split("|")[0])) {
                    when ((context as BasePlayActivity).getPlayStatus()) {
                        1 -> {
                            (context as BasePlayActivity).pausePlayback()
                            setAnimating(false)
                        }
                        2 -> {
                            (context as BasePlayActivity).resumePlayback()
                            setAnimating(true)
                        }
                        else -> {
                            (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(0, speechDuration))
                            setAnimating(true)
                        }
                    }
                }
                else {
                    (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(0, speechDuration))
                }
            }
            // The same listener is attached to both faces, so a tap works whichever one the
            // preference has made visible.
            binding.audio.setOnClickListener(listener)
            binding.speed.setOnClickListener(listener)
            // Picks the visible face right away, before any playback starts.
            updateLayout()
        }
        else {
            setGone()
        }
    }

    override fun reset() {
        // Clears both bars before stopping the animations and re-syncing visibility.
        binding.tortoiseProgress.setPercent(0f)
        binding.audioProgress.setPercent(0f)
        setAnimating(false)
    }

}
