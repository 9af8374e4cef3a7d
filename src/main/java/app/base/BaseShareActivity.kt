/*
 * Gives activities a share menu that sends WeChat shares through ShareUtils, Facebook shares
 * through a ShareDialog, and Twitter shares through TweetComposer intents. The Facebook dialog is
 * built in onCreate before super.onCreate and reports through callbackManager. onActivityResult
 * feeds callbackManager every result except the Twitter request code. After a choice in
 * showShareDialog, the channel name is written to AppState.text and logged as an analytics event.
 * When isShareEnabled is set, it is also reported to the server, whose success posts a ShareEvent.
 * showShareDialogWithImage offers the same four channels for a bitmap through ShareOptionHandler,
 * with no per-choice logging or reporting.
 */
package app.base

import com.norrizo.comm.logAnalyticsEvent
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.comm.postEvent
import com.norrizo.event.ShareEvent
import com.norrizo.http.HttpUtil
import com.twitter.sdk.android.tweetcomposer.TweetComposer
import dialog.DialogHelper
import http.HttpCallback
import java.net.URL
import util.AnalyticsUtils
import util.AppState
import util.ShareUtils
import util.UserPrefs

/**
 * 分享基类：处理微信、Facebook、Twitter 的分享跳转与回调。
 */
abstract class BaseShareActivity : BaseActivity() {

    // 分享后是否上报分享渠道
    var isShareEnabled: Boolean = true
    /**
     * Request code for TweetComposer intents, used by onActivityResult to keep their results away
     * from callbackManager.
     */
    private val shareRequestCode = 10
    /**
     * Created with the activity and shared by the Facebook dialog registration and
     * onActivityResult.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Null until onCreate runs, so the Facebook share calls use safe calls and do nothing before
     * then.
     */
    private var facebookShareDialog: ShareDialog? = null

    private fun getShareIconRes(): Int {
        // Picks a localized share image by the language code stored under LAUNAGE. An unknown or
        // missing code, for example de, falls back to the English icon.
        val lang = UserPrefs.getString2("LAUNAGE")
        return when (lang) {
            "vi" -> R.mipmap.icon_share_vi
            "ko" -> R.mipmap.icon_share_ko
            "en" -> R.mipmap.icon_share_en
            "ja" -> R.mipmap.icon_share_ja
            "zh" -> R.mipmap.icon_share_zh
            "ru" -> R.mipmap.icon_share_ru
            "th" -> R.mipmap.icon_share_th
            else -> R.mipmap.icon_share_en
        }
    }

    private fun initFacebookDialog() {
        facebookShareDialog = ShareDialog(this)
        facebookShareDialog!!.registerCallback(callbackManager, FacebookShareCallback())
    }

    /**
     * 上报分享渠道，成功后发送 ShareEvent
     */
    fun fetchShareLink(location: String) {
        // Only success is handled here, by posting ShareEvent; no other outcome is acted on in
        // this callback.
        HttpUtil.shareFinish(location, object : HttpCallback<String>(this) {
            override fun onSuccess2(t: String) {
                postEvent(ShareEvent())
            }
        })
    }

    fun shareFacebookPhoto(bitmap: Bitmap) {
        try {
            // Nothing is shown when the check fails. Builder or show failures are printed and
            // swallowed.
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                val photo: SharePhoto? = SharePhoto.Builder()
                    .setBitmap(bitmap)
                    .build()
                val content: SharePhotoContent? = SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build()
                facebookShareDialog?.show(content)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareImageToTwitter(bitmap: Bitmap) {
        try {
            // insertImage writes the bitmap into shared MediaStore images and returns a URI string
            // for TweetComposer. A null return makes Uri.parse throw, which the catch absorbs.
            val tweetUri = MediaStore.Images.Media.insertImage(this.contentResolver, bitmap, null, null)
            val intent = TweetComposer.Builder(this)
                .image(Uri.parse(tweetUri))
                .createIntent()
            // The reply returns under shareRequestCode, which onActivityResult does not pass to
            // callbackManager.
            startActivityForResult(intent, shareRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareTwitterLink() {
        try {
            val intent = TweetComposer.Builder(this)
                .url(URL(ShareUtils.shareUrl))
                .image(Uri.parse("android.resource://" + applicationContext.packageName + "/" + getShareIconRes()))
                .text("ExampleApp" + ShareUtils.getShareDescription())
                .createIntent()
            startActivityForResult(intent, shareRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showShareDialog() {
        AnalyticsUtils.logAnalyticsEvent(this, "um_share_dialog")
        DialogHelper.showShareListDialog(this, object : DialogHelper.ItemSelectListener {
            override fun onItemSelected(index: Int) {
                // Indexes 0 and 1 both go to WeChat, passing that index to shareWebpage; 2 is
                // Facebook and 3 is Twitter.
                when (index) {
                    0 -> {
                        AppState.text = "weixin"
                        ShareUtils.shareWebpage(0)
                    }
                    1 -> {
                        AppState.text = "weixin"
                        ShareUtils.shareWebpage(1)
                    }
                    2 -> {
                        AppState.text = "Facebook"
                        shareFacebookLink()
                    }
                    3 -> {
                        AppState.text = "Twitter"
                        shareTwitterLink()
                    }
                }
                // Runs for every index, even outside 0 to 3, where AppState.text keeps its earlier
                // value. The event, for example My_ShareApp_Twitter_Success, is logged when the
                // share is launched, not when a result comes back.
                this@BaseShareActivity.logAnalyticsEvent("My_ShareApp_" + AppState.text + "_Success")
                // 上报分享渠道
                if (isShareEnabled) {
                    // Reports the channel name set above, for example Facebook.
                    fetchShareLink(AppState.text)
                }
            }
        })
    }

    /**
     * For sharing images
     */
    fun showShareDialogWithImage(bitmap: Bitmap): Dialog {
        AnalyticsUtils.logAnalyticsEvent(this, "um_share_dialog_hsk_test")
        // The caller receives the dialog built by DialogHelper.
        return DialogHelper.showShareListDialog(
            this,
            ShareOptionHandler(bitmap, this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only non-Twitter results reach callbackManager, which routes Facebook share results to
        // FacebookShareCallback.
        if (requestCode != shareRequestCode) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate, so the dialog and its callback are ready once a subclass's
        // call to super.onCreate returns.
        initFacebookDialog()
        super.onCreate(savedInstanceState)
    }

    fun shareFacebookLink() {
        try {
            // Shares ShareUtils.shareUrl with a quote of ExampleApp followed by the share
            // description. Nothing is shown when the link dialog is unavailable.
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                val content: ShareLinkContent? = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(ShareUtils.shareUrl))
                    .setQuote("ExampleApp" + ShareUtils.getShareDescription())
                    .build()
                facebookShareDialog?.show(content)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every outcome is accepted without action, and the channel report in showShareDialog does not
     * wait for it.
     */
    private class FacebookShareCallback : FacebookCallback<Sharer.Result> {
        override fun onSuccess(result: Sharer.Result) {
            onShareResult(result)
        }

        private fun onShareResult(result: Sharer.Result) {
            // Facebook share success
        }

        override fun onCancel() {
            // Facebook share canceled
        }

        override fun onError(error: FacebookException) {
            // Facebook share error
        }
    }

    /**
     * Internal helper for handling share icon clicks with a bitmap
     */
    private class ShareOptionHandler(
        private val mBitmap: Bitmap,
        private val mActivity: BaseShareActivity
    ) : DialogHelper.ItemSelectListener {
        /**
         * Uses the same index layout as showShareDialog: 0 and 1 go to WeChat with the bitmap, 2
         * to Facebook, and 3 to Twitter. Other indexes do nothing, and no analytics or channel
         * report follows.
         */
        override fun onItemSelected(index: Int) {
            when (index) {
                0 -> {
                    ShareUtils.shareImageToWeChat(0, mBitmap)
                }
                1 -> {
                    ShareUtils.shareImageToWeChat(1, mBitmap)
                }
                2 -> {
                    mActivity.shareFacebookPhoto(mBitmap)
                }
                3 -> {
                    mActivity.shareImageToTwitter(mBitmap)
                }
            }
        }
    }
}
