/*
 * Shows a prepare screen that plays an audio clip and offers a continue button that completes
 * through the listener with a null argument. A tappable row flips the stored boolean
 * "local_skip_base_info", and the check icon is redrawn from the stored value each time. The
 * continued flag, set by the button or by detaching, keeps the play-end callback from stopping the
 * player afterwards.
 */
package com.norrizo.hskk.template

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norrizo.R
import com.norrizo.comm.show2
import com.norrizo.playui.AudioHSKKLayout
import pe.ShapeDrawableFactory
import qb.BaseLayoutView
import rb.CompletionListener
import util.UserPrefs
import util.DensityUtil

class TemplatePrepare(
    val ctx: Context,
    val audio: String,
    val listener: CompletionListener?
) : BaseLayoutView(ctx) {

    private var continued = false

    init {
        // Background uses the given colour and 13dp converted to pixels for this screen's density.
        view.findViewById<TextView>(R.id.continueView).background = ShapeDrawableFactory.create("#3FA2FB", DensityUtil.dpToPx(context, 13))

        view.findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).reset()
        view.findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).setPlayEnd {
            // Playback is stopped at its end only while the learner has not continued and the view
            // is still attached.
            if(!continued) {
                view.findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).stop()
            }
        }
        view.findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).setAudio(audio, true)
        view.findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).show2()

        view.findViewById<TextView>(R.id.continueView).setOnClickListener { v -> onContinueClick(v) }

        view.findViewById<LinearLayout>(R.id.skipBaseInfoView).setOnClickListener { v -> onSkipClick(v) }

        updateSkipCheck()
    }

    override fun getLayoutID(): Int {
        return 2131559136
    }

    override fun onDetachedFromWindow() {
        // Marks the screen continued so a late play-end callback skips the stop.
        continued = true
        super.onDetachedFromWindow()
    }

    private fun onContinueClick(v: View) {
        continued = true
        listener?.onComplete(null)
    }

    private fun onSkipClick(v: View) {
        // Reads the current flag (false when never stored) and writes its inverse, so each tap
        // flips it: false becomes true, true becomes false.
        UserPrefs.putBoolean2("local_skip_base_info", !UserPrefs.getBoolean2("local_skip_base_info", false))
        updateSkipCheck()
    }

    private fun updateSkipCheck() {
        // The icon follows the stored flag, so it is correct both on first show and after each
        // toggle.
        if (UserPrefs.getBoolean2("local_skip_base_info", false)) {
            view.findViewById<ImageView>(R.id.skipBaseInfoCheckView).setImageResource(2131689552)
        } else {
            view.findViewById<ImageView>(R.id.skipBaseInfoCheckView).setImageResource(2131689551)
        }
        // Looks up the skip row; the result is not used
        view.findViewById<LinearLayout>(R.id.skipBaseInfoView)
    }
}
