/*
 * Base view for audio widgets that acts as an AudioItem, holding the path and main flag that a
 * player reads through currentPath and isMain. Its playback callbacks are empty so that subclasses
 * can override only the ones they need. prepare adds the view to a playlist and resolves its path.
 * While attached to a window it listens on the default EventBus and turns each UpdateSpeed event
 * into an updateSpeed call on the main thread.
 */
package com.norrizo.playui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import audio.AudioItem
import com.norrizo.event.UpdateSpeed
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseAudioLayout : LinearLayout, AudioItem {
    var clickListener: ClickListener? = null
    private var main: Boolean = false
    var path: String = ""
    /**
     * Registered on attach and unregistered on detach, so a re-attached view keeps getting
     * UpdateSpeed events.
     */
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
    }

    override fun currentPath(): String {
        return path
    }

    override fun isMain(): Boolean {
        return main
    }

    fun setMain(main: Boolean) {
        this.main = main
    }

    open fun updateSpeed() {

    }

    private fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    /**
     * The view is always added and main is always set. The path changes only for non-empty
     * audioFull: a value starting with "http" is kept as is, otherwise baseUrl is prefixed, so
     * "base/" + "a.mp3" gives "base/a.mp3".
     */
    open fun prepare(baseUrl: String, audioFull: String?, main: Boolean, audios: ArrayList<in BaseAudioLayout>) {
        audios.add(this)
        this.main = main
        if (!audioFull.isNullOrEmpty()) {
            this.path = if (audioFull.startsWith("http")) audioFull else {
                baseUrl + audioFull
            }
        }
    }

    override fun start() {
    }

    override fun updateProgress(progress: Float) {
        onProgress(progress)
        setProgress(progress)
    }

    override fun updateTime(currentMs: Int, totalMs: Int) {
        onTimeUpdate(currentMs, totalMs)
    }

    override fun stop() {
    }

    override fun complete() {
    }

    override fun reset() {
    }

    override fun pause() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check prevents a second registration, which EventBus rejects by throwing an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            registerEventBus()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops the bus from holding a reference to a removed view and
        // delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateSpeed) {
        updateSpeed()
    }

    fun interface ClickListener {
        fun onClick()
    }
}
