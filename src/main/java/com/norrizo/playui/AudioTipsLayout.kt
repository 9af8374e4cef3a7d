/*
 * Plays a bundled test audio file through the hosting play activity when the view is tapped, and
 * shows playback with an animated icon and a progress bar. The activity's callbacks drive the
 * visuals: start runs the icon animation, pause and stop halt it, and complete and reset also
 * return the bar to 0.
 */
package com.norrizo.playui

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BasePlayActivity
import app.binding.AudioTipsBinding
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.hsktest.HSKTestTipsActivity

class AudioTipsLayout: BaseAudioLayout {
    private val binding: AudioTipsBinding

    constructor(context: Context,attr: AttributeSet?):super(context,attr) {
        // The binding is built by calling its static inflate method through reflection with
        // attachToParent false, so the root must be added by hand on the next lines.
        binding = AudioTipsBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,Boolean::class.java)
                .invoke(null,LayoutInflater.from(context),this,false) as AudioTipsBinding
        addView(binding.root)
        setupClickListener()
    }

    private fun setupClickListener() {
        setOnClickListener {
            // The analytics event is logged only inside HSKTestTipsActivity, and playback starts
            // only when the host is a BasePlayActivity; in any other host a tap does nothing.
            if(context is HSKTestTipsActivity) context?.logAnalyticsEvent("LevelTest_ClickTestAudio")
            if(context is BasePlayActivity){
                (context as BasePlayActivity).playDescriptor(this@AudioTipsLayout,context.assets.openFd("test_audio.m4a"))
            }
        }
    }

    /**
     * This override does not call super, so the base class's onProgress and setProgress forwarding
     * is skipped for this view.
     */
    override fun updateProgress(progress: Float) {
        binding.audioProgressTest.setPercent(progress)
    }

    override fun complete() {
        (binding.audio.drawable as? AnimationDrawable)?.stop()
        binding.audioProgressTest.setPercent(0f)
    }

    override fun pause() {
        (binding.audio.drawable as? AnimationDrawable)?.stop()
    }

    override fun reset() {
        (binding.audio.drawable as? AnimationDrawable)?.stop()
        binding.audioProgressTest.setPercent(0f)
    }

    override fun start() {
        (binding.audio.drawable as? AnimationDrawable)?.start()
    }

    override fun stop() {
        (binding.audio.drawable as? AnimationDrawable)?.stop()
    }
}
