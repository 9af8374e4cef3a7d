/*
 * Builds WeChat share requests and sends them through App.instance.wxApi, doing nothing when that
 * is null. It keeps the current share link, type and description, which setShareParams and
 * setShareData overwrite and shareWebpage reads. The initial link embeds the uid read from
 * UserPrefs on first access to ShareUtils.
 */
package util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.norrizo.App
import com.norrizo.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.util.Random
import com.norrizo.comm.bmpToByteArray

object ShareUtils {
    var shareUrl: String = "http://www.share-portal.example/app?from=app&sid=${UserPrefs.getString2("uid")}"
        private set
    var shareType: String = ""
        private set
    private var shareDes: String = ""

    fun getShareDescription(): String = shareDes

    fun shareImageToWeChat(scene: Int, bitmap: Bitmap) {
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        val req = SendMessageToWX.Req()
        req.scene = scene
        req.message = msg
        App.instance.wxApi?.sendReq(req)
    }

    fun shareWebpage(scene: Int) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareUrl

        val msg = WXMediaMessage(webpage)
        msg.title = "StudyApp"

        val shareArray = App.instance.resources.getStringArray(R.array.shareContent)
        // nextInt(2) yields 0 or 1, so only the first two shareContent entries are ever used and
        // the array needs at least two. The choice replaces any description set by setShareParams
        // or setShareData.
        shareDes = shareArray[Random().nextInt(2)]

        msg.description = shareDes
        val thumb = BitmapFactory.decodeResource(App.instance.resources, R.mipmap.ic_launcher)
        // The launcher icon must decode to a bitmap, otherwise the !! throws.
        msg.thumbData = bmpToByteArray(thumb!!, true)

        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        req.scene = scene
        App.instance.wxApi?.sendReq(req)
    }

    fun setShareParams(sid: String, type: String) {
        shareUrl = "http://www.share-portal.example/app?from=app&sid=$sid"
        shareType = type
        val shareArray = App.instance.resources.getStringArray(R.array.shareContent)
        shareDes = shareArray[Random().nextInt(2)]
    }

    fun setShareData(url: String, type: String, des: String) {
        this.shareUrl = url
        this.shareType = type
        this.shareDes = des
    }
}
