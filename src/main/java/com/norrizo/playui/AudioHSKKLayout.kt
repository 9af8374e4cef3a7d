/*
 * Wraps an inflated audio control as a BaseAudioLayout that hands its track list to the hosting
 * activity and reflects playback in animations. loadAudio hides the view for a null or empty url.
 * Otherwise it rebuilds list, wires the click handlers and can start playback at once. The
 * activity then drives onProgress, complete, start and stop, which route through reset and
 * updatePlaybackViews.
 */
package com.norrizo.playui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import audio.AudioItem
import com.norrizo.AudioBaseActivity
import app.binding.LayoutAudioHskkBinding
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.event.AudioUpdateEvent
import util.UserPrefs

class AudioHSKKLayout : BaseAudioLayout {
  private val binding: LayoutAudioHskkBinding

  constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
    binding = LayoutAudioHskkBinding.inflate(LayoutInflater.from(context), this, false)
    addView(binding.root)
  }

  /**
   * Reused across calls and cleared on each loadAudio, so a new url does not add to the tracks of
   * an earlier one; playAudio sends it as the event payload.
   */
  val list = ArrayList<AudioItem>()

  var playEnd: () -> Unit = {}

  /**
   * Invoked on every onProgress call with progress above zero, so it fires repeatedly during
   * playback, not once.
   */
  var playing: () -> Unit = {}


   fun showMainLayout(){
     binding.audioItemLayout.setGone()
     binding.audioMainLayout.show2()
  }

  fun loadAudio(url: String?,autoPlay: Boolean=true,enableClick: Boolean=true) {
    if (url.isNullOrEmpty()){
      this.setGone()
      return
    }

    this.show2()
    list.clear()
    prepare("", url, false, list)

    // Listeners are installed only when enableClick is true. The tortoise button stores the speed
    // flag as on and the other two store it as off before delegating, so updatePlaybackViews later
    // animates the button that was pressed.
    if (enableClick) {
      binding.audio.setOnClickListener {
        UserPrefs.setSpeedOpen(false)
        handleAudioClick(url)
      }

      binding.tortoise.setOnClickListener {
        UserPrefs.setSpeedOpen(true)
        handleAudioClick(url)
      }

      binding.audioMainLayout.setOnClickListener {
        UserPrefs.setSpeedOpen(false)
        handleAudioClick(url)
      }
    }

    if (autoPlay) {
      playAudio()
    }
  }

  // Toggles playback when this layout is the activity's current track, and starts it otherwise
   private fun handleAudioClick(url: String) {
    clickListener?.onClick()
    val activity = context as? AudioBaseActivity ?: return
    val currentPlayingPath = activity.currentPath
    // Only the part of url before the first '|' is matched against the current path; for "a.mp3|b"
    // that is "a.mp3". The activity must also hold this layout as its current audio, otherwise the
    // click starts playback again.
    if (currentPlayingPath.contains(url.split("|")[0]) && activity.currentAudio == this) {
      when (activity.playState) {
        1 -> {
          activity.pausePlayer()
          updatePlaybackViews(false)
        }

        2 -> {
          activity.resumePlayer()
          updatePlaybackViews(true)
        }

        else -> {
          playAudio()
        }
      }
    } else {
      playAudio()
    }
  }
  /**
   * Starting animates either audio or tortoise according to the stored speed flag and rewinds the
   * other to frame 0, and it also animates audioMainView. Stopping cancels and rewinds all three.
   */
  private fun updatePlaybackViews(isStart: Boolean) {
    if (isStart) {
      if (UserPrefs.isSpeedOpen()) {
        binding.tortoise.playAnimation()
        binding.audio.cancelAnimation()
        binding.audio.setProgress(0f)
      } else {
        binding.tortoise.cancelAnimation()
        binding.audio.playAnimation()

        binding.tortoise.setProgress(0f)
      }
      binding.audioMainView.playAnimation()
    } else {
      binding.audio.cancelAnimation()
      binding.tortoise.cancelAnimation()
      binding.audioMainView.cancelAnimation()


      binding.audio.setProgress(0f)
      binding.tortoise.setProgress(0f)
      binding.audioMainView.setProgress(0f)
    }
  }

  override fun updateSpeed() {

  }

  override fun onProgress(progress: Float) {
    binding.audioProgressMain.setPercent(progress)
    if (progress > 0.0f){
      playing.invoke()
    }
  }

  override fun complete() {
     playEnd.invoke()
    binding.audioProgressMain.setPercent(100f)
    ///当播完一次完当前的音频以后,重置按钮与进度条的状态
    reset()
  }

  override fun reset() {
    binding.audioProgressMain.setPercent(0f)
    updatePlaybackViews(false)
  }

  fun playAudio() {
    val activity = context
    if (activity is AudioBaseActivity) {
      activity.onMessageEvent(AudioUpdateEvent(0, list))
    }
    (activity as? app.base.BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(0, list))
    updatePlaybackViews(true)
  }

  override fun start() {
    updatePlaybackViews(true)
  }

  override fun stop() {
     updatePlaybackViews(false)
  }

}
