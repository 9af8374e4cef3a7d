/*
 * Builds a full-screen, bottom-animated dialog for one ad item that shows an image or a looping
 * check over a video, plus up to two configurable buttons. createFillAd inflates the layout and
 * attaches a dismiss listener. That listener releases any player and passes the caller the
 * parameters that button clicks put into a shared map. Buttons appear at their showAt time through
 * runAfterDelay for images, or through FillRefreshTask polling the playback position for video.
 * The sound on/off choice is persisted under a UserPrefs key that both the toggle and
 * updateVoiceIcon use.
 */
package ad.fill

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.binding.AdFillDialogBinding
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.AdInfoBtn
import com.norrizo.bean.AdInfoItem
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.show2
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import util.UserPrefs
import com.norrizo.comm.goToController
import com.norrizo.comm.getReplaceUrl

object FillAdDialog {

    /**
     * Returns null only when the media type is neither "image" nor "video", before any buttons are
     * bound or the dialog shown.
     */
    fun createFillAd(
        context: Context,
        model: AdInfoItem,
        function: ((AdInfoItem, HashMap<String, String>) -> Unit)?,
    ): Dialog? {
        val binding = AdFillDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = createDialog(binding.root, R.style.anim_bottom)
        val callBackParams = HashMap<String, String>()
        // Stays null for images; the dismiss listener reads it when dismissal happens, so the
        // assignment made later in the video branch is seen.
        var releasePlayer: (() -> Unit)? = null
        // Close, button clicks and outside touches all end here, so function runs once per
        // dismissal with whatever the clicked button stored.
        dialog.setOnDismissListener {
            releasePlayer?.invoke()
            function?.invoke(model, callBackParams)
        }

        when (model.media?.type) {
            "image" -> {
                binding.adFillImageView.loadImageOrIgnore(getReplaceUrl(model.media?.url.orEmpty()))
                binding.adFillImageView.show2()
            }

            "video" -> {
                val player = SimpleExoPlayer.Builder(context).build()
                binding.adFillVoiceView.show2()
                binding.adFillPlayerView.show2()
                updateVoiceIcon(binding.adFillVoiceView, player)
                binding.adFillPlayerView.useController = false
                binding.adFillPlayerView.resizeMode = (4)
                binding.adFillPlayerView.player = player
                val dataSourceFactory = DefaultDataSourceFactory(context, "video")
                val url = getReplaceUrl(model.media?.url.orEmpty())
                // A URL containing ".m3u8" uses the HLS factory; every other URL uses the progressive
                // factory.
                val mediaSource: BaseMediaSource = if (url.contains(".m3u8")) {
                    HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url))
                } else {
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url))
                }
                player.prepare(mediaSource)
                player.setPlayWhenReady(true)
                // The toggle persists the flipped value first because updateVoiceIcon reads the
                // preference, not this local.
                var voice = UserPrefs.getBoolean2("isAdVideoVoiceOpen", true)
                binding.adFillVoiceView.setOnClickListener {
                    voice = !voice
                    UserPrefs.putBoolean2("isAdVideoVoiceOpen", voice)
                    updateVoiceIcon(binding.adFillVoiceView, player)
                }
                val timerRunnable = FillRefreshTask(player, model, binding)
                // Posting runs the first check right away; the task then reposts itself every 100
                // ms.
                binding.root.post(timerRunnable)
                // this.releasePlayer calls the object's method rather than this local lambda.
                releasePlayer = { this.releasePlayer(binding, timerRunnable, player) }
            }

            else -> return null // unsupported
        }

        binding.adFillBtnDefaultView.also {
            bindButton(model.media?.type, model.controller?.defaultBtn, it, dialog, callBackParams)
        }
        binding.adFillOtherBtnView.also {
            bindButton(model.media?.type, model.controller?.otherBtn, it, dialog, callBackParams)
        }
        binding.adFillCloseView.setOnClickListener { dismissDialog(dialog, it) }

        // The dialog is returned even when it is not shown, and the caller then counts it as
        // shown.
        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }
        return dialog
    }

    /**
     * layoutResId is applied as the window animation style; the window fills the screen over a
     * transparent background.
     */
    private fun createDialog(view: View, layoutResId: Int, gravity: Int = Gravity.BOTTOM, cancelable: Boolean = true): Dialog {
        val dialog = Dialog(view.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.window?.setWindowAnimations(layoutResId)
        if (gravity != Gravity.NO_GRAVITY) {
            dialog.window?.setGravity(gravity)
        }
        return dialog
    }

    /**
     * A null button or empty label leaves the view in its layout-defined visibility. A positive
     * showAt delays an image ad's button by that many milliseconds; a zero or missing showAt shows
     * it at once. textColor must be a string Color.parseColor accepts.
     */
    private fun bindButton(type: String?, btn: AdInfoBtn?, view: TextView, dialog: Dialog, callBackParams: HashMap<String, String>) {
        if (btn == null || btn.label.isNullOrEmpty()) return
        val showAt = btn.showAt ?: 0L
        if (showAt > 0) {
            // video buttons are revealed by FillRefreshTask based on playback position
            if (type != "video") {
                runAfterDelay(showAt) { showButton(view) }
            }
        } else {
            view.show2()
        }
        view.text = btn.label
        btn.action?.let { action ->
            view.setOnClickListener { btn.onButtonClick(action, view, dialog, callBackParams, it) }
        }
        btn.textColor?.let { view.setTextColor(Color.parseColor(it)) }
    }

    private fun showButton(view: TextView) {
        view.show2()
    }

    /**
     * The key/value pair is written before dismiss() so the dismiss listener passes it on; a null
     * value is stored as the text "null".
     */
    private fun AdInfoBtn.onButtonClick(action: String, view: TextView, dialog: Dialog?, callBackParams: HashMap<String, String>, clickedView: View) {
        val key = this.callBackParams?.key
        if (key != null) {
            callBackParams[key] = this.callBackParams?.value.toString()
        }
        goToController(action, Uri.parse(action), view.context)
        dialog?.dismiss()
    }

    /**
     * Volume 1 when the preference is on (the default), 0 when off.
     */
    private fun updateVoiceIcon(view: ImageView, player: SimpleExoPlayer) {
        if (UserPrefs.getBoolean2("isAdVideoVoiceOpen", true)) {
            view.setImageResource(R.mipmap.ad_voice_open)
            player.setVolume(1f)
        } else {
            view.setImageResource(R.mipmap.ad_voice_close)
            player.setVolume(0f)
        }
    }

    /**
     * Callbacks are removed first so the polling task cannot touch the player after release.
     */
    private fun releasePlayer(binding: AdFillDialogBinding, task: FillRefreshTask, player: SimpleExoPlayer) {
        binding.root.removeCallbacks(task)
        player.stop()
        player.release()
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    // Polls the playback position and shows each button once its showAt time is reached
    class FillRefreshTask(
        val player: SimpleExoPlayer,
        val model: AdInfoItem,
        val binding: AdFillDialogBinding,
    ) : Runnable {
        /**
         * Buttons are revealed only while playing, once the position reaches showAt; for example,
         * with defaultBtn showAt 3000 the default button appears on the first check at or after
         * 3000 ms. Polling continues while a button that needs showing is still hidden. An
         * exception prints its trace and ends the polling, because the repost is skipped.
         */
        override fun run() {
            try {
                if (player.isPlaying()) {
                    val defaultBtnShowAt = model.controller?.defaultBtn?.showAt ?: 0L
                    val otherBtnShowAt = model.controller?.otherBtn?.showAt ?: 0L
                    if (defaultBtnShowAt <= player.currentPosition &&
                        model.controller?.defaultBtn?.needShow() == true
                    ) {
                        binding.adFillBtnDefaultView.show2()
                    }
                    if (otherBtnShowAt <= player.currentPosition &&
                        model.controller?.otherBtn?.needShow() == true
                    ) {
                        binding.adFillOtherBtnView.show2()
                    }
                }
                val needDefaultShow = binding.adFillBtnDefaultView.visibility != View.VISIBLE && model.controller?.defaultBtn?.needShow() == true
                val needOtherShow = binding.adFillOtherBtnView.visibility != View.VISIBLE && model.controller?.otherBtn?.needShow() == true
                if (needDefaultShow || needOtherShow) {
                    binding.root.postDelayed(this, 100)
                } else {
                    binding.root.removeCallbacks(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
