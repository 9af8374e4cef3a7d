/*
 * Keeps the share URL, type and description in module-level variables and sends them to WeChat
 * through App.instance.wxApi. The updateShareParams overloads write that state. shareWX reads
 * shareUrl to build a webpage message with a launcher-icon thumbnail. shareImageWX sends only the
 * given bitmap and does not touch the stored state.
 */
package com.norrizo.comm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.norrizo.App
import com.norrizo.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.util.Random

const val shareTitle = "Exam Prep"
const val shareUrlBase = "http://www.app.example/app?from=app&sid="

/**
 * This starts with the local uid read when the top-level properties are first initialised, until
 * updateShareParams replaces it.
 */
var shareUrl: String = shareUrlBase + getLocalString(local_uid)
var shareType: String = ""
//获取随机的文案
var shareDescription:String = ""

fun updateShareParams(sid:String,type:String){
    shareUrl = shareUrlBase + sid
    shareType = type
    // nextInt(2) returns 0 or 1, so only the first two entries of shareContent are ever chosen.
    shareDescription = App.instance.resources.getStringArray(R.array.shareContent)[Random().nextInt(2)]
}
fun updateShareParams(url:String,type:String,des:String){
    shareUrl = url
    shareType = type
    shareDescription = des
}

//分享网页到微信
fun shareWX(scene:Int){
    val webpage = WXWebpageObject()
    webpage.webpageUrl = shareUrl

    val msg = WXMediaMessage(webpage)
    msg.title = shareTitle
    // This replaces whatever description updateShareParams stored, including the des passed to the
    // three-argument overload.
    shareDescription = App.instance.resources.getStringArray(R.array.shareContent)[Random().nextInt(2)]
    msg.description = shareDescription
    val thumb = BitmapFactory.decodeResource(App.instance.resources, R.mipmap.ic_launcher)
    msg.thumbData = bmpToByteArray(thumb, true)

    val req = SendMessageToWX.Req()
    req.transaction = "webpage"
    req.message = msg
    req.scene = scene
    // When wxApi is null, nothing is sent and no error is reported.
    App.instance.wxApi?.sendReq(req)

}

//处理分享图片
fun shareImageWX(scene:Int,bitmap:Bitmap){
    //初始化WXImageObject和WXMediaMessage对象
    val imgObj = WXImageObject(bitmap)
    val msg = WXMediaMessage()
    msg.mediaObject = imgObj
    //构造一个Req
    val req = SendMessageToWX.Req()
    req.scene = scene
    req.message = msg
    App.instance.wxApi?.sendReq(req)
}
