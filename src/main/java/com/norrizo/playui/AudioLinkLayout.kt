/*
 * Shows a compact play control for a single audio link as a BaseAudioLayout, with a normal and a
 * speed variant, only one of which is visible at a time according to the stored speed flag.
 * loadUrl hides the view for a null or empty url; otherwise it builds a track list and attaches
 * one shared click handler to both buttons. playPath plays an arbitrary path using this layout
 * itself as the item. The activity's progress and completion callbacks update both progress bars
 * and return the buttons to static images through updateLayoutState.
 */
package com.norrizo.playui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import audio.AudioItem
import com.norrizo.AudioBaseActivity
import app.binding.AudioLinkBinding as LayoutAudioLinkBinding
import com.norrizo.R
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.event.AudioUpdateEvent
import util.UserPrefs

class AudioLinkLayout : BaseAudioLayout {
  private val binding: LayoutAudioLinkBinding
  constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
    binding = LayoutAudioLinkBinding.inflate(LayoutInflater.from(context), this, false)
    addView(binding.root)
  }


  fun loadUrl(url: String?) {
    if (url.isNullOrEmpty()){
      this.setGone()
      return
    }

    this.show2()
    val list = ArrayList<AudioItem>()
    prepare("",url, false, list)

    // Requires the context to be an AudioBaseActivity, because the plain cast throws for any other
    // type. Playback is toggled only when the current path contains the part of url before the
    // first '|' and this layout is the current audio. Every other case sends list to the activity
    // as a new track.
    val changeLayout = {
      clickListener?.onClick()
      val activity = context as AudioBaseActivity
      if (activity.currentPath.contains(url.split("|")[0])) {
        if (activity.currentAudio == this) {
          when (activity.playState) {
            1 -> {
              activity.pausePlayer(); updateLayoutState(false)
            }

            2 -> {
              activity.resumePlayer();updateLayoutState(true)
            }
            else -> {
              activity.onMessageEvent(AudioUpdateEvent(0, list))
              updateLayoutState(true)
            }
          }
        } else {
          activity.onMessageEvent(AudioUpdateEvent(0, list))
          updateLayoutState(true)
        }
      } else {
        activity.onMessageEvent(AudioUpdateEvent(0, list))
        updateLayoutState(true)
      }
    }
    binding.audio.setOnClickListener { changeLayout() }
    binding.speed.setOnClickListener { changeLayout() }
    updateLayoutVisibility()
  }

  fun playPath(path:String){
    this.path = path
    val list = ArrayList<AudioItem>()
    // This layout is itself an AudioItem, so once path is set it becomes the single entry of the
    // list.
    list.add(this)
    val activity = context
    if (activity is AudioBaseActivity) {
      activity.onMessageEvent(AudioUpdateEvent(0, list))
    }

    updateLayoutState(true)
  }

  override fun updateSpeed() {
    // A tag of 1, written by updateLayoutState while playing, marks a button as animating, so its
    // animation is reloaded and restarted. Stopped buttons keep their static images.
    if (binding.speed.tag == 1){
      binding.tortoise.setAnimation("svga_json/min_play_speed.json")
      binding.tortoise.playAnimation()
    }

    if (binding.audioLayout.tag == 1){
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

  private fun updateLayoutState(isStart: Boolean) {
    binding.audioLayout.tag = if (isStart) 1 else 0
    binding.speed.tag = if (isStart) 1 else 0
    if (isStart){
      // 切换动画资源并重置与播放
      binding.tortoise.setAnimation("svga_json/min_play_speed.json")
      binding.audio.setAnimation("svga_json/min_play_default.json")
      binding.tortoise.playAnimation()
      binding.audio.playAnimation()
      if (UserPrefs.isSpeedOpen()) {
        binding.audioLayout.setGone()
        binding.speed.show2()
      } else {
        binding.audioLayout.show2()
        binding.speed.setGone()
      }
    }else{
      // 切换图片并重置
      binding.audio.setImageResource(R.mipmap.min_play_default)
      binding.tortoise.setImageResource(R.mipmap.min_play_speed)
      if (UserPrefs.isSpeedOpen()) {

        binding.audioLayout.setGone()
        binding.speed.show2()
      } else {
        binding.audioLayout.show2()
        binding.speed.setGone()
      }
    }

  }

  private fun updateLayoutVisibility() {
    if (UserPrefs.isSpeedOpen()) {
      binding.audioLayout.setGone()
      binding.speed.show2()
    } else {
      binding.audioLayout.show2()
      binding.speed.setGone()
    }
  }

  override fun onProgress(progress: Float) {
    // Both bars are updated even though one is hidden, so switching the speed flag shows the
    // current progress.
    binding.tortoiseProgress.setPercent(progress)
    binding.audioProgress.setPercent(progress)
  }

  override fun complete() {
    binding.tortoiseProgress.setPercent(100f)
    binding.audioProgress.setPercent(100f)
    reset()
  }

  override fun reset() {
    binding.tortoiseProgress.setPercent(0f)
    binding.audioProgress.setPercent(0f)
    updateLayoutState(false)
  }

}
