/*
 * Gives activities a share menu that sends link or image shares to helper functions, the Facebook
 * share dialog or a Twitter composer intent, and reports link shares to the server. The Facebook
 * dialog and its callback manager are set up in onCreate before the base class runs.
 * onActivityResult forwards results to that manager, except those with the Twitter request code.
 * After a link share starts, the chosen location is logged as an analytics event. While
 * postShareLocation is true, it is also sent through shareFinish, which posts a ShareEvent when
 * the request succeeds.
 */
package com.norrizo

import com.norrizo.comm.logAnalyticsEvent
import android.app.Dialog
import android.content.Context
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
import com.facebook.share.widget.ShareDialog
import com.norrizo.comm.getLocalString
import com.norrizo.comm.local_lang
import com.norrizo.comm.postEvent
import com.norrizo.comm.shareDescription
import com.norrizo.comm.shareImageWX
import com.norrizo.comm.shareLocation
import com.norrizo.comm.shareUrl
import com.norrizo.comm.shareWX
import com.norrizo.comm.umEvent
import com.norrizo.event.ShareEvent
import http.HttpCallback
import com.norrizo.http.HttpUtil
import dialog.DialogHelper
import com.twitter.sdk.android.tweetcomposer.TweetComposer

import java.net.URL

abstract class BaseShareActivity:BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // shareDialog is created and registered before the base onCreate runs.
        initShare()
        super.onCreate(savedInstanceState)
    }

    private var shareDialog:ShareDialog?=null

    /**
     * One manager per activity instance; onActivityResult feeds results into it so the callback
     * registered on shareDialog can receive them.
     */
    private val callBackManager= CallbackManager.Factory.create()
    /**
     * When false, picking a link share skips the shareFinish server call; the analytics event is
     * still logged.
     */
    var postShareLocation:Boolean=true

    private fun initShare(){
        shareDialog= ShareDialog(this)

        // All three handlers are empty, so no outcome of a Facebook share leads to further action
        // here.
        shareDialog?.registerCallback(callBackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {

            }

            override fun onCancel() {
            }

            override fun onError(exception: FacebookException) {

            }
        })

    }

    fun showShareDialog(){
        umEvent(this, "um_share_dialog")
        DialogHelper.showShareListDialog(this,object : DialogHelper.ItemSelectListener {
            override fun onItemSelected(position: Int) {
                // Positions 0 and 1 both go to shareWX with the position passed on, 2 goes to
                // Facebook and 3 to Twitter; any other position leaves shareLocation holding its
                // previous value.
                when(position){
                    0->{
                        shareLocation= "weixin"
                        shareWX(0)
                    }
                    1->{
                        shareLocation= "weixin"
                        shareWX(1)
                    }
                    2->{
                        shareLocation= "Facebook"
                        shareFacebook()
                    }
                    3->{
                        shareLocation= "Twitter"
                        shareTwitter()
                    }
                }
                // Runs right after the share is launched, for any position, with whatever
                // shareLocation holds at that moment.
                logAnalyticsEvent("My_ShareApp_"+shareLocation+"_Success")
                if(postShareLocation){
                    shareFinish(shareLocation)
                }
            }

        })
    }

    /**
     * Returns the dialog so the caller can hold or dismiss it; image shares set no location and
     * trigger no analytics event or server report.
     */
    fun showShareImageDialog(bitmap:Bitmap):Dialog{
        umEvent(this, "um_share_dialog_hsk_test")
        return DialogHelper.showShareListDialog(this,object : DialogHelper.ItemSelectListener {
            override fun onItemSelected(position: Int) {
                when(position){
                    0->{
                        shareImageWX(0,bitmap)
                    }
                    1->{
                        shareImageWX(1,bitmap)
                    }
                    2->{
                        shareImageFacebook(bitmap)
                    }
                    3->{
                        shareImageTwitter(bitmap)
                    }
                }
            }

        })
    }

    private fun getShareImageResId():Int{
        // Maps the stored language code to a localized share image; any code not listed falls back
        // to the English image.
        return when(getLocalString(local_lang)){
            "zh"->R.mipmap.icon_share_zh
            "en"->R.mipmap.icon_share_en
            "ja"->R.mipmap.icon_share_ja
            "ko"->R.mipmap.icon_share_ko
            "th"->R.mipmap.icon_share_th
            "vi"->R.mipmap.icon_share_vi
            "ru"->R.mipmap.icon_share_ru
            else->R.mipmap.icon_share_en
        }
    }

    fun shareFacebook(){
        try{
            // If the check returns false, nothing is shown and no error surfaces.
            if (ShareDialog.canShow(ShareLinkContent::class.java)){
                val linkContent= ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(shareUrl))
                    .setQuote("HSK Online"+shareDescription)
                    .build()
                // The quote joins the fixed prefix and shareDescription directly, with no
                // separator added.
                shareDialog?.show(linkContent)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun shareImageFacebook(bitmap:Bitmap){
        try{
            if (ShareDialog.canShow(ShareLinkContent::class.java)){
                val photo= com.facebook.share.model.SharePhoto.Builder().setBitmap(bitmap).build()
                val content= com.facebook.share.model.SharePhotoContent.Builder().addPhoto(photo).build()
                shareDialog?.show(content)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Composer intents are started with this code so that onActivityResult can keep their results
     * away from the Facebook callback manager.
     */
    private val requestCodeTwitter=10

    fun shareTwitter(){
        try{
            // URL(shareUrl) throws MalformedURLException for an invalid address; the catch below
            // swallows it and no composer opens.
            val tweet= TweetComposer.Builder(this)
                .url(URL(shareUrl))
                .image(Uri.parse("android.resource://"+applicationContext.packageName+"/"+getShareImageResId()))
                .text("HSK Online"+shareDescription)
                .createIntent()
            startActivityForResult(tweet,requestCodeTwitter)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun shareImageTwitter(bitmap:Bitmap){
        try{
            // insertImage writes the bitmap into the shared image store and returns its URI
            // string; a null return makes Uri.parse throw, and the catch ends the share silently.
            val uri= Uri.parse(MediaStore.Images.Media.insertImage(this.contentResolver,bitmap,null,null))
            val tweet= TweetComposer.Builder(this)
                .image(uri)
                .createIntent()
            startActivityForResult(tweet,requestCodeTwitter)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-Twitter results go to callBackManager; Twitter results are handled only by super.
        if(requestCode!=requestCodeTwitter)
            callBackManager.onActivityResult(requestCode,resultCode,data)
    }

    fun shareFinish(location:String){
        // Only the success path posts ShareEvent; failures are left to HttpCallback's own
        // handling.
        HttpUtil.shareFinish(location,object :HttpCallback<String>(this) {
            override fun onSuccess2(data: String) {
                postEvent(ShareEvent())
            }
        })
    }
}
