/*
 * Shows the preparation step: the prepare audio loops with its player hidden until the user taps
 * continue, which completes through listener.onComplete(null). A checkbox toggles the stored
 * "local_skip_base_info" preference and redraws its icon from that stored value.
 */
package app.zalneren.exercise

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TemplatePrepareBinding
import app.drawable.DrawableHelper
import app.speech.ExerciseListener
import util.DensityUtil
import com.norrizo.R
import com.norrizo.comm.setInvisible
import util.UserPrefs

/**
 * 考试准备区域，展示准备语音，提供跳过按钮
 */
class TemplatePrepareView(val ctx: Context, val audio: String, val listener: ExerciseListener?): BaseFrameLayout(ctx) {

    // 通过反射调用绑定类的 inflate(LayoutInflater, ViewGroup, boolean)
    private val binding = TemplatePrepareBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, LayoutInflater.from(context), this, false) as TemplatePrepareBinding

    /**
     * Setting this stops the replay loop; it is set by the continue tap and on detach.
     */
    private var continued = false

    init {
        addView(binding.root)
        binding.continueView.background = DrawableHelper.roundedSolidInt("#3FA2FB", DensityUtil.dpToPx(context, 13))
        binding.hskkAudioLayout.showMainLayout()
        // Replaying the audio each time it ends gives a loop that runs until continued is set.
        binding.hskkAudioLayout.playEnd = {
            if (!continued) {
                binding.hskkAudioLayout.playAudio()
            }
        }
        binding.hskkAudioLayout.loadAudio(audio, autoPlay = true)
        binding.hskkAudioLayout.setInvisible()
        binding.continueView.setOnClickListener {
            continued = true
            listener?.onComplete(null)
        }
        binding.skipBaseInfoView.setOnClickListener {
            // Flips the stored flag, which reads as false when absent, so each tap alternates
            // between the two states.
            UserPrefs.putBoolean2("local_skip_base_info", !UserPrefs.getBoolean2("local_skip_base_info", false))
            updateSkipCheck()
        }
        updateSkipCheck()
    }

    private fun updateSkipCheck() {
        if (UserPrefs.getBoolean2("local_skip_base_info", false)) {
            binding.skipBaseInfoCheckView.setImageResource(R.mipmap.check_blue_y)
        } else {
            binding.skipBaseInfoCheckView.setImageResource(R.mipmap.check_blue_n)
        }
    }

    /**
     * Marking continued here keeps a later playEnd from restarting the audio after the view is
     * removed.
     */
    override fun onDetachedFromWindow() {
        continued = true
        super.onDetachedFromWindow()
    }
}
