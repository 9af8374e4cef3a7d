/*
 * Builds and shows a full-screen ad dialog for an AdInfoItem whose media is an image or an
 * ExoPlayer video. adFill inflates the layout, wraps it with createDialog, fills the media area
 * and wires the two buttons through setBtnData and the close view. A button click records its
 * callback parameters into a map shared by both buttons, runs the button's action and dismisses
 * the dialog. Every dismissal goes through onDialogDismiss, which first releases video resources
 * and then passes the model and that map to the caller's callback. For video, a
 * ButtonVisibilityChecker posted on the view reveals buttons by playback position, and a stored
 * preference sets the volume.
 */
package com.norrizo.ad

import com.google.android.exoplayer2.SimpleExoPlayer
import com.norrizo.comm.getReplaceUrl
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.AdInfoItem
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.show2
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import util.DensityUtil
import util.UserPrefs

object AdDialogUtil {

    fun adFill(context: Context, model: AdInfoItem, callBack: ((AdInfoItem, HashMap<String, String>) -> Unit)?): Dialog? {
        val view = LayoutInflater.from(context).inflate(2131493161, null)
        val dialog = createDialog(view, 2131886859)
        val backMap = HashMap<String, String>()
        // The dismiss listener captures this variable rather than its value, so the block assigned
        // later in the video branch is what runs at dismiss time; for images it stays null.
        var dismissBlock : (()->Unit) ?=null
        dialog.setOnDismissListener {
            onDialogDismiss(dismissBlock,callBack,model, backMap,it)
        }

        // Any other media type, including null, returns null before the buttons are set up, so
        // that dialog is never shown.
        when (model.media?.type) {
            "image" -> {
                view.findViewById<ImageView>(R.id.adFillImageView).loadImageOrIgnore(
                    getReplaceUrl(
                        model.media?.url ?: ""
                    )
                )
                view.findViewById<ImageView>(R.id.adFillImageView).show2()
            }

            "video" -> {
                val player = SimpleExoPlayer.Builder(context).build()

                view.findViewById<ImageView>(R.id.adFillVoiceView).show2()
                view.findViewById<PlayerView>(R.id.adFillPlayerView).show2()

                // Sets the starting icon and volume from the stored preference, which defaults to
                // on (volume 1).
                updateVoiceIcon(view.findViewById(R.id.adFillVoiceView), player)

                view.findViewById<PlayerView>(R.id.adFillPlayerView)
                    .also { it.useController = false }
                    .also { it.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM }
                    .also { it.player = player }

                val dataSourceFactory = DefaultDataSourceFactory(context, "video")
                val url = getReplaceUrl(model.media?.url ?: "")
                // m3u8 地址使用 HLS 媒体源，其余使用普通媒体源
                player.prepare(if (url.contains(".m3u8")) {
                    HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(url))
                } else {
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(url))
                })

                // 对话框显示后自动播放
                dialog.setOnShowListener { player.setPlayWhenReady(true) }

                // The click toggles and stores the preference; updateVoiceIcon then reads the
                // stored value back rather than this local copy.
                var isOpen = UserPrefs.getBoolean2("isAdVideoVoiceOpen", true)
                view.findViewById<ImageView>(R.id.adFillVoiceView).setOnClickListener {
                    isOpen = !isOpen
                    UserPrefs.putBoolean2("isAdVideoVoiceOpen", isOpen)
                    updateVoiceIcon(view.findViewById(R.id.adFillVoiceView), player)
                }

                // 启动周期性检查任务
                val checkTask = ButtonVisibilityChecker(player, model, view)
                // The checker runs on the UI thread and keeps reposting itself every 100 ms until
                // no pending button remains.
                view.post(checkTask)

                // The checker is removed before release so that it does not keep polling a
                // released player.
                dismissBlock={
                    view.removeCallbacks(checkTask)
                    player.stop()
                    player.release()
                }
            }

            else -> return null
        }

        // Both buttons write into the same backMap, so the callback sees keys from whichever
        // button was clicked.
        setBtnData(
            model.media?.type,
            model.controller?.defaultBtn,
            view.findViewById(R.id.adFillBtnDefaultView),
            dialog,
            backMap
        )
        setBtnData(
            model.media?.type,
            model.controller?.otherBtn,
            view.findViewById(R.id.adFillOtherBtnView),
            dialog,
            backMap
        )
        view.findViewById<ImageView>(R.id.adFillCloseView).setOnClickListener {
            dialog.dismiss()
        }


        // If the activity is finishing, the dialog is never shown, so the dismiss listener will
        // not run and the video resources are released here instead. A context that is not a
        // BaseActivity gets the dialog back without it being shown.
        if (context is BaseActivity) {
            if (!context.isFinishing) {
                dialog.show()
            } else {
                dismissBlock?.invoke()
            }

        }
        return dialog
    }

    /**
     * If the preference is on, volume is 1; if it is off, volume is 0 (muted). Each state sets a
     * different icon.
     */
    private fun updateVoiceIcon(imageView: ImageView, player: SimpleExoPlayer) {
        val voice: Float
        if (UserPrefs.getBoolean2("isAdVideoVoiceOpen", true)) {
            imageView.setImageResource(2131623938)
            voice = 1f
        } else {
            imageView.setImageResource(2131623937)
            voice = 0f
        }
        // 设置播放音量
        player.setVolume(voice)
    }

    /**
     * Creates a title-less dialog with a transparent, full-size window; a gravity of 0 leaves the
     * window's gravity unchanged.
     */
    private fun createDialog(view: View, style: Int, gravity: Int = Gravity.BOTTOM, isOutSide: Boolean = true): Dialog {
        val dialog = Dialog(view.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.setCanceledOnTouchOutside(isOutSide)
        dialog.window?.setWindowAnimations(style)
        if (gravity != 0) {
            dialog.window?.setGravity(gravity)
        }
        return dialog
    }

    /**
     * A button with a null or empty label stays hidden. If showAt is greater than 0 and the media
     * is not video, showing is delayed by runAfterDelay(showAt). For video,
     * ButtonVisibilityChecker compares showAt with the player position instead. If showAt is null
     * or 0 or less, the button shows at once.
     */
    private fun setBtnData(type: String?, model: com.norrizo.bean.AdInfoBtn?, textView: TextView, dialog: Dialog, backMap: HashMap<String, String>) {
        model?.let { item ->
            if (item.label.isNullOrEmpty()) return
            if ((item.showAt ?: 0) > 0) {
                if (type != "video") {
                    runAfterDelay(item.showAt ?: 0) {
                        textView.show2()
                    }
                }
            } else {
                textView.show2()
            }
            textView.text = item.label
            // If there is no action, the button is shown but has no click listener.
            item.action?.let { action ->
                textView.setOnClickListener {
                    onButtonClick(item, action, textView, dialog, backMap, it)
                }
            }
            // textColor must be a string that Color.parseColor accepts, such as "#FF0000".
            item.textColor?.let { color -> textView.setTextColor(Color.parseColor(color)) }
        }
    }

    private fun onButtonClick(item: com.norrizo.bean.AdInfoBtn, action: String, textView: TextView, dialog: Dialog?, backMap: HashMap<String, String>, view: View) {
        item.callBackParams?.let {
            // A later click with the same key overwrites the stored value; a null value is stored
            // as the string "null".
            it.key?.let { key -> backMap[key] = item.callBackParams?.value.toString() }
        }
        Uri.parse(action)
            .apply { DensityUtil.handleAction(action, this, textView.context) }
        // Dismissing triggers onDialogDismiss, so the callback receives the map after this click's
        // entry has been written.
        dialog?.dismiss()
    }

    /**
     * The callback also runs when the dialog is closed without a button click, in which case
     * backMap is empty.
     */
    private fun onDialogDismiss(dismissBlock:( ()-> Unit) ?,function: ((AdInfoItem, HashMap<String, String>) -> Unit)?, model: AdInfoItem, backMap: HashMap<String, String>, it: DialogInterface) {
        dismissBlock?.invoke()
        function?.invoke(model, backMap)
    }
}
