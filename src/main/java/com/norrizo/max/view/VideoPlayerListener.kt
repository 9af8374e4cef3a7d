/*
 * Turns ExoPlayer state changes and errors into updates on a MaxVideoView's overlay. It decides
 * which play-mark icon shows, whether the controller and video background are visible, and whether
 * the view's runnableLazy callback stays posted. It also reads and writes the view's hideJob,
 * atStart flag and player.
 */
package com.norrizo.max.view

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.norrizo.R
import com.norrizo.comm.runAfterDelayByJob
import com.norrizo.comm.setGone
import com.norrizo.comm.show2

class VideoPlayerListener(private val videoView: MaxVideoView) : Player.EventListener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        val videoView = videoView
        when (playbackState) {
            Player.STATE_READY -> {
                if (playWhenReady) {
                    videoView.post(videoView.runnableLazy.value)
                    // Cancelling the previous job first leaves at most one pending hide, so
                    // repeated ready events do not stack timers.
                    videoView.hideJob?.cancel()
                    // Hide the play mark and controller after two seconds of playback
                    videoView.hideJob = runAfterDelayByJob(2000L) {
                        videoView.binding.playMarkImage.setGone()
                        videoView.binding.mediaControllerLayout.setGone()
                    }
                } else {
                    videoView.post {
                        videoView.binding.playMarkImage.setImageResource(R.mipmap.video_start)
                        videoView.binding.playMarkImage.show2()
                    }
                }
                // This runs in both the playing and the paused ready cases, so the background is
                // removed whenever the player reaches the ready state.
                videoView.post { videoView.binding.videoBackground.setGone() }
            }
            Player.STATE_ENDED -> {
                // Only a finish that happened while playing resets the view. It rewinds to 0,
                // shows the reset icon and the controller, and clears playWhenReady so the rewound
                // player stays paused instead of replaying.
                if (playWhenReady) {
                    videoView.atStart = true
                    videoView.playFinished()
                    videoView.binding.playMarkImage.setImageResource(R.mipmap.play_reset)
                    videoView.binding.playMarkImage.show2()
                    videoView.removeCallbacks(videoView.runnableLazy.value)
                    videoView.playerLazy.value.seekTo(0)
                    videoView.binding.playerView.showController()
                    videoView.playerLazy.value.playWhenReady = false
                }
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        val videoView = videoView
        // The overlay is reset only when controls are enabled, but the posted callback is removed
        // in either case.
        if (videoView.controlsEnabled) {
            videoView.atStart = true
            videoView.playFinished()
            videoView.binding.playMarkImage.setImageResource(R.mipmap.play_reset)
            videoView.binding.playMarkImage.show2()
        }
        videoView.removeCallbacks(videoView.runnableLazy.value)
        error.printStackTrace()
    }
}
