/*
 * Exposes app data and actions to JavaScript running in a WebView, with each @JavascriptInterface
 * method as one bridge call. The host screen sets baseActivity, webView and, where used,
 * webBuyFragment before the page calls in. Every Android-side action goes through those fields:
 * logging, toasts, starting activities, finishing the screen and WebView navigation. Calls that
 * need them quietly do nothing while they are null. Events for other screens go out through
 * postEvent, and purchase packages are handed straight to WebPayActivity or WebBuyFragment.
 * destroy() clears the activity and WebView references, so calls after it only reach the parts
 * that do not need them.
 */
package com.norrizo

import com.norrizo.comm.logDebugTag
import com.norrizo.comm.logScreenView
import com.norrizo.comm.logAnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.norrizo.bean.ProductList
import com.norrizo.bean.ToastMsg
import com.norrizo.bean.UserFollow
import com.norrizo.bean.WebPackage
import com.norrizo.comm.getApiUrl
import com.norrizo.comm.getLocalString
import com.norrizo.comm.goToController
import com.norrizo.comm.local_access_token
import com.norrizo.comm.local_lang
import com.norrizo.comm.local_uid
import com.norrizo.comm.logObject
import com.norrizo.comm.postEvent
import com.norrizo.event.FollowUservent
import com.norrizo.event.PayProductEvent
import com.norrizo.event.RefreshMyVip
import com.norrizo.http.HttpUtil
import com.norrizo.me.CreateAccountActivity
import com.norrizo.me.fragment.WebBuyFragment
import com.norrizo.utils.BillingClientUtil
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.text.DecimalFormat
import java.util.TimeZone

class WebAction {

    /**
     * Host screen used for logging, toasts, analytics and starting or finishing activities; set by
     * the owner, and cleared in destroy().
     */
    var baseActivity: BaseActivity? = null
    /**
     * WebView that loadUrl navigates; cleared in destroy().
     */
    var webView: WebView? = null
    /**
     * Extra receiver for pay(); destroy() does not clear it.
     */
    var webBuyFragment: WebBuyFragment? = null
    /**
     * Nulls the activity and WebView references so later bridge calls find nothing to act on.
     */
    fun destroy() {
        baseActivity = null
        webView = null
    }

    @JavascriptInterface
    fun getApiUrl(json: String? = "") :String{
        // Goes through this class's own log bridge method, so the text lands in the activity log
        // with its prefix.
        log("====JavascriptInterface.getApiUrl:"+json)
        return com.norrizo.comm.getApiUrl()
    }

    /**
     * {"name": "xxx"}
     */
    @JavascriptInterface
    fun setAnalyticsScreenName(obj: String? = ""): String {
        log("====JavascriptInterface.setAnalyticsScreenName:"+obj)
        obj?.let {
            try {
                // JSONObject.get throws when "name" is missing, and the catch below absorbs that
                // just as it does non-JSON input; for example {"name":"home"} logs a screen view
                // named "home".
                val name = JSONObject(obj).get("name").toString()
                name?.let {
                    baseActivity?.let {
                        it.logScreenView(name)
                    }
                }
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
        // Echoes the input back to the page, even on failure; a null input comes back as the text
        // "null".
        return obj.toString()
    }

    /**
     * {"name": "xxx"}
     */
    @JavascriptInterface
    fun setAnalyticsLogEvent(obj:String? = ""):String{
        log("====JavascriptInterface.setAnalyticsLogEvent:"+obj)
        obj?.let {
            try {
                // Same parsing as setAnalyticsScreenName, but the name is sent as an analytics
                // event instead of a screen view.
                val name = JSONObject(obj).get("name").toString()
                name?.let {
                    baseActivity?.let {
                        it.logAnalyticsEvent(name)
                    }
                }
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
        return obj.toString()
    }
    /**
     * Opens an hsk link; the optional "from" query parameter names the source, "webPush" otherwise.
     */
    @JavascriptInterface
    fun action(url: String? = "") {
        url?.let {
            // Only links starting with "hsk" are routed; anything else is ignored.
            if (url.startsWith("hsk")) {
                var webPush = "webPush"
                try {
                    val pageUri = Uri.parse(url)
                    var from = pageUri.getQueryParameter("from") ?: ""
                    if(from.isEmpty()){
                        from = webPush
                    }
                    webPush = from
                } catch (e :Exception){
                }
                goToController(url.toString(), Uri.parse(url), baseActivity, webPush)
            }
        }
    }
    @JavascriptInterface
    fun createAccount(json: String? = "") {
        baseActivity?.let {
            it.logObject("====JavascriptInterface.createAccount with json")
            val bundle = Bundle()
            // Marks the account screen as opened from the web flow; it is started through
            // openActivityCheckLogin rather than directly.
            bundle.putString("thirdAuth","thirdAuth")
            it.openActivityCheckLogin(CreateAccountActivity::class.java, bundle)
        }
    }

    @JavascriptInterface
    fun createAccount() {
        baseActivity?.let {
            it.logObject("====JavascriptInterface.createAccount")
            val bundle = Bundle()
            bundle.putString("thirdAuth","thirdAuth")
            it.openActivityCheckLogin(CreateAccountActivity::class.java, bundle)
        }
    }

    @JavascriptInterface
    fun pay(json: String? = "") {
        baseActivity?.let {
            it.logObject("====JavascriptInterface.pay:"+json)
        }
        try {
            // fastjson parsing; a failure is caught below, and a null result skips the dispatch.
            val wp = JSON.parseObject(json, WebPackage::class.java)
            wp?.let {
                // The package goes to the WebPayActivity host and also to webBuyFragment, so both
                // receive it if both are set.
                if(baseActivity is WebPayActivity){
                    (baseActivity as WebPayActivity).onMessageEvent(PayProductEvent(wp))
                }
                webBuyFragment?.let {
                    webBuyFragment?.onMessageEvent(PayProductEvent(wp))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun products(obj:String? = ""):String {
        baseActivity?.let {
            it.logObject("====JavascriptInterface.products:"+obj)
        }
        try {
            // Enriches the page's product list with store prices from BillingClientUtil.map, keyed
            // by each item's googlePid; items with a missing or empty id, or with no map entry,
            // keep whatever they had.
            val products = Gson().fromJson(obj, ProductList::class.java)
            // "###.00" forces two decimals, and the replace below removes a ".00" ending, so whole
            // amounts show with no decimals.
            var format = DecimalFormat("###.00")
            products?.let {
                it.products?.forEach { item ->
                    item.googlePid?.let {
                        if(it.length > 0){
                            val product = BillingClientUtil.map.get(it)
                            product?.let {
                                // For example code "USD" and micros 12.5 give "USD 12.50", while
                                // 10 gives "USD 10".
                                it.sell_price = (product.code + " " + format.format(product.micros)).replace(".00","")
                                // The original price is the sell amount divided by the item's
                                // discount: 20 with discount 0.5 gives 40.0, formatted "USD 40.00"
                                // and shown as "USD 40".
                                it.original_price = (it.code + " " + format.format(it.micros!!/item.discount!!)).replace(".00","")
                                // Attaches the priced billing entry to the item, so it is
                                // serialized along with it.
                                item.android = it
                            }
                        }
                    }

                }
            }
            // Returns the enriched list as JSON; if anything above throws, the raw input is
            // returned instead.
            val json = Gson().toJson(products)
            baseActivity?.let {
                it.logObject("products-json:" + json)
            }
            return json
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return obj.toString()
    }
    @JavascriptInterface
    fun finishActivity(obj:String? = ""):String {
        baseActivity?.let {
            it.logObject("====JavascriptInterface.finishActivity")
        }
        // Closes the host screen; the return value is always empty.
        baseActivity?.finish()
        return ""
    }

    @JavascriptInterface
    fun finishActivity() {
        baseActivity?.let {
            it.logObject("====JavascriptInterface.finishActivity")
        }
        baseActivity?.finish()
    }

    @JavascriptInterface
    fun getAppName(): String {
        baseActivity?.let {
            it.logObject("====JavascriptInterface.getAppName")
        }
        // User agent style name, for example "NorriZo/" followed by App.versionName.
        return "NorriZo/${App.versionName}"
    }

    @JavascriptInterface
    fun getAppName(obj:String? = ""): String {
        baseActivity?.let {
            it.logObject("====JavascriptInterface.getAppName:"+obj)
        }
        return "NorriZo/${App.versionName}"
    }

    @JavascriptInterface
    fun getVersion(obj:String? = ""): String {
        return App.versionName
    }

    @JavascriptInterface
    fun getUserId(): String {
        baseActivity?.let {
            it.logObject("====JavascriptInterface.getUserId")
        }
        return getLocalString(local_uid)
    }

    @JavascriptInterface
    fun getAccessToken(obj:String? = ""):String{
        baseActivity?.let {
            it.logObject("====JavascriptInterface.getAccessToken")
        }
        // Returns the locally stored access token to the page.
        return getLocalString(local_access_token)
    }

    @JavascriptInterface
    fun getTimeZone(obj:String? = ""):String{
        baseActivity?.let {
            it.logObject("====JavascriptInterface.getTimeZone")
        }
        // Device default zone id, for example "Europe/Paris".
        return TimeZone.getDefault().id
    }

    @JavascriptInterface
    fun getTimeZone():String{
        baseActivity?.let {
            it.logObject("====JavascriptInterface.getTimeZone")
        }
        return TimeZone.getDefault().id
    }

    @JavascriptInterface
    fun getAccessToken():String{
        baseActivity?.let {
            it.logObject("====JavascriptInterface.getAccessToken")
        }
        return getLocalString(local_access_token)
    }

    @JavascriptInterface
    fun getUserId(obj:String? = ""): String {
        baseActivity?.let {
            it.logObject("====JavascriptInterface.getUserId:"+obj)
        }
        return getLocalString(local_uid)
    }

    @JavascriptInterface
    fun follow(obj:String? = ""):String {
        baseActivity?.let {
            it.logObject("====JavascriptInterface.follow:"+obj)
        }
        // There is no try here, so a parse exception goes back to the bridge caller; only a parsed
        // object with a user posts a follow event for that uid.
        val userFollow = JSON.parseObject(obj.toString(),UserFollow::class.java)
        userFollow?.let {
            it.user?.let {
                postEvent(FollowUservent(it.uid))
            }
        }
        return ""
    }

    @JavascriptInterface
    fun getLang(obj:String? = ""):String{
        baseActivity?.let {
            it.logObject("====JavascriptInterface.getLang:"+getLocalString(local_lang))
        }
        return getLocalString(local_lang)
    }

    @JavascriptInterface
    fun getLang():String{
        baseActivity?.let {
            it.logObject("====JavascriptInterface.getLang:"+getLocalString(local_lang))
        }
        return getLocalString(local_lang)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun openSystemBrowser(url:String?):String{
        baseActivity?.let {
            it.logObject("====JavascriptInterface.openSystemBrowser:"+url)
        }
        val action = Intent()
        action.action = Intent.ACTION_VIEW
        // Expects {"url": "..."}; a missing key or a value that is not a string throws, which the
        // @Throws declaration passes on to the caller.
        action.data = Uri.parse(JSONObject(url).get("url") as String)
        baseActivity?.startActivity(action)
        return ""
    }

    @JavascriptInterface
    fun reloadMy(obj:String? = ""):String{
        // Posts a refresh event carrying the page's argument; the no-argument overload sends an
        // empty string.
        postEvent(RefreshMyVip(obj))
        return ""
    }
    @JavascriptInterface
    fun reloadMy(){
        postEvent(RefreshMyVip(""))
    }

    @JavascriptInterface
    fun loadUrl(url : String?){
        url?.let {
            try {
                // Expects {"url": "..."}; the parsed value shadows the parameter, and bad JSON is
                // ignored.
                val url = JSONObject(url).get("url").toString()
                url?.let {
                    if(url != "" && url != null){
                        // Bridge methods are called on a background thread, so the load is posted
                        // to the WebView's own thread.
                        webView?.post { webView?.loadUrl(url) }
                    }
                }
            } catch (e :Exception){
            }
        }
    }

    @JavascriptInterface
    fun download(url: String?) {
        // The download runs through Retrofit; onFailure and an unsuccessful response both show the
        // same download_fail toast.
        HttpUtil.download(url!!, object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                baseActivity?.let {
                    Toast.makeText(it, R.string.download_fail, Toast.LENGTH_SHORT).show()
                }
                t.printStackTrace()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // Saving the response body happens on the io scheduler, off the main thread;
                    // the result is handled on the main thread.
                    Observable.create(object : Observable.OnSubscribe<File> {
                        override fun call(subscriber: Subscriber<in File>) {
                            // Writing the file is left to the activity's saveImage.
                            subscriber.onNext(baseActivity?.saveImage(response))
                            subscriber.onCompleted()
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Subscriber<File>() {
                                override fun onNext(file: File) {
                                    baseActivity?.let {
                                        it.logDebugTag("下载完了", file.absolutePath)
                                    }
                                    try {
                                        // Also adds the file to the image store; a failure there
                                        // is ignored, and the scan broadcast below still runs.
                                        MediaStore.Images.Media.insertImage(baseActivity?.contentResolver,
                                                file.absolutePath, file.name, null)
                                    } catch (e: Exception) {

                                    }

                                    // Asks the media scanner to index the saved file so it shows
                                    // up in galleries.
                                    baseActivity?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))

                                }

                                // Errors from saving or handling the file show the same failure
                                // toast.
                                override fun onError(e: Throwable) {
                                    baseActivity?.let {
                                        Toast.makeText(it, R.string.download_fail, Toast.LENGTH_SHORT).show()
                                    }
                                    e.printStackTrace()
                                }

                                override fun onCompleted() {
                                }

                            })
                } else {
                    baseActivity?.let {
                        Toast.makeText(it, R.string.download_fail, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    @JavascriptInterface
    fun toast(msg:String? = "") {
        baseActivity?.let {
            it.logObject("====JavascriptInterface.toast:"+msg)
        }
        try {
            msg?.let {
                // Empty text returns at once; otherwise the text is parsed as ToastMsg and its
                // content is shown, which reads "null" when content is missing.
                if(it.isEmpty()){
                    return
                }
                val toastMsg1 = JSON.parseObject(msg,ToastMsg::class.java)
                baseActivity?.let {
                    Toast.makeText(it,toastMsg1?.content.toString(),Toast.LENGTH_SHORT).show()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun log(msg:String? = "") {
        baseActivity?.let {
            // Every call is logged once with its prefix, and non-empty messages are logged a
            // second time below with the "===log:" prefix.
            it.logObject("====JavascriptInterface.log:"+msg)
        }
        try {
            msg?.let {
                if(it.isEmpty()){
                    return
                }
                baseActivity?.let {
                    it.logObject("===log:"+msg)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
