package com.norrizo.max.view

import android.widget.SeekBar

/** Seeks the video to where the user drags the progress bar. */
class ProgressSeekListener(private val videoView: MaxVideoView) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) videoView.playerLazy.value.seekTo(progress.toLong())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
