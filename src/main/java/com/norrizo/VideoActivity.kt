/*
 * Plays a video from the intent's "url" extra, with an optional cover image and start/pause
 * overlay buttons. initPage sizes the player from an aspect-ratio extra, registers listeners, then
 * sets the URI. Playback starts through startPlayback once the VideoView reports prepared, or when
 * the start button is tapped. Completion and errors both bring back the start button and cover.
 * savedPosition carries the playback position from onPause to onResume.
 */
package com.norrizo

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.binding.VideoActivityBinding
import com.norrizo.comm.stringExtra
import com.norrizo.comm.loadImage
import com.norrizo.comm.getReplaceUrl

class VideoActivity : BaseActivity() {
    // Inflates the layout through the binding's static inflate method and sets it as the content view
    private val binding by lazy {
        val viewBinding = VideoActivityBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VideoActivityBinding
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * Playback position in milliseconds. It is recorded in onPause and sought to in onResume, and
     * starts at 0.
     */
    private var savedPosition = 0
    /**
     * Width divided by height. It stays 0 when the extra is missing, which leaves the layout size
     * untouched.
     */
    private var aspectRatio = 0.0
    override fun needsEventBus(): Boolean {
        return false
    }

    override fun initPage(savedInstanceState: Bundle?) {
        aspectRatio = intent.getDoubleExtra("aspectRatio", 0.0)
        if (aspectRatio > 0) {
            // With screenWidth 1080 and aspectRatio 1.5, the height becomes 720. Division results
            // are truncated by toInt.
            binding.mainPlayContent.layoutParams.width = App.screenWidth
            binding.mainPlayContent.layoutParams.height =
                (binding.mainPlayContent.layoutParams.width / aspectRatio).toInt()
        }
        if (!TextUtils.isEmpty(intent.stringExtra("image"))) {
            this.loadImage(getReplaceUrl(intent.stringExtra("image")), binding.mainPlayImage)
            binding.mainPlayImage.visibility = View.VISIBLE
        }
        // Playback starts automatically as soon as the video is prepared, with no tap needed.
        binding.mainVideoView.setOnPreparedListener {
            startPlayback()
        }
        binding.mainVideoView.setOnCompletionListener {
            binding.mainPlayStart.visibility = View.VISIBLE
            binding.mainStopPlay.visibility = View.GONE
            if (!TextUtils.isEmpty(intent.stringExtra("image"))) {
                binding.mainPlayImage.visibility = View.VISIBLE
            }
        }
        // Returning true marks the error as handled, so the completion listener is not called as
        // well.
        binding.mainVideoView.setOnErrorListener { _, _, _ ->
            binding.mainPlayStart.visibility = View.VISIBLE
            binding.mainStopPlay.visibility = View.GONE
            if (!TextUtils.isEmpty(intent.stringExtra("image"))) {
                binding.mainPlayImage.visibility = View.VISIBLE
            }
            true
        }
        // Pausing here does not update savedPosition. Only onPause records it.
        binding.mainStopPlay.setOnClickListener {
            if (binding.mainVideoView.isPlaying) {
                binding.mainVideoView.pause()
                binding.mainStopPlay.visibility = View.GONE
                binding.mainPlayStart.visibility = View.VISIBLE
            }
        }
        // The URI is set after the listeners are registered, so the prepared, completion and error
        // handlers are already in place when loading begins.
        binding.mainVideoView.setVideoURI(Uri.parse(getReplaceUrl(intent.stringExtra("url").toString())))
        binding.mainPlayStart.setOnClickListener {
            startPlayback()
        }

        binding.iconBack.setOnClickListener {
            finish()
        }
    }


    /**
     * Shared by the prepared listener and the start button. It hides the cover and start button
     * and shows the pause button before starting.
     */
    private fun startPlayback() {
        binding.mainPlayStart.visibility = View.GONE
        binding.mainPlayImage.visibility = View.GONE
        binding.mainStopPlay.visibility = View.VISIBLE
        binding.mainVideoView.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // stopPlayback runs after super.onDestroy, and any exception from it is only logged.
        try {
            binding.mainVideoView.stopPlayback()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.mainVideoView.canPause()) {
            // The position is read before pausing, so onResume can seek back to it.
            savedPosition = binding.mainVideoView.currentPosition
            binding.mainVideoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first launch, right after initPage, and whenever the video is not
        // playing. That includes a video paused with the stop button before leaving, which
        // restarts here from savedPosition.
        if (!binding.mainVideoView.isPlaying) {
            binding.mainVideoView.seekTo(savedPosition)
            binding.mainPlayStart.visibility = View.GONE
            binding.mainStopPlay.visibility = View.VISIBLE
            binding.mainVideoView.start()
        }
    }

}
