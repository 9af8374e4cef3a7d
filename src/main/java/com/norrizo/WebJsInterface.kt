/*
 * Bridges a WebView's page scripts to the host app: scripts call the @JavascriptInterface methods,
 * mostly with a JSON string, and the methods read stored preferences, post events, open screens,
 * show toasts and dialogs, or start downloads. The class keeps references to the host activity,
 * the WebView and a purchase fragment, set through setters and partly cleared by detach. Calls
 * that need a screen do nothing while the activity is null, so the host sets it before the page
 * runs. Many methods come in pairs, with and without a string argument, that return the same
 * value, so a script can call either form.
 */
package com.norrizo

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.norrizo.bean.ExamJsModel
import com.norrizo.bean.ProductList
import com.norrizo.bean.ShareJsModel
import com.norrizo.bean.ToastMsg
import com.norrizo.bean.UserFollow
import com.norrizo.bean.WebPackage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logDebugMessage
import com.norrizo.comm.logDebugTag
import com.norrizo.comm.logScreenView
import com.norrizo.comm.getFileCacheDir
import com.norrizo.comm.loadWebUrl
import com.norrizo.comm.postEvent
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.FollowUservent
import com.norrizo.event.PayProductEvent
import com.norrizo.event.RefreshMyVip
import com.norrizo.hskk.HSKKExamReadyActivity
import com.norrizo.hsktest.HSKTestTipsActivity
import com.norrizo.http.HttpUtil
import com.norrizo.me.CreateAccountActivity
import com.norrizo.me.fragment.WebBuyFragment
import com.norrizo.utils.BillingClientUtil
import app.base.BaseShareActivity
import java.io.File
import okhttp3.ResponseBody
import java.util.TimeZone
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.norrizo.comm.DownloadCallBack
import util.FileDownloader
import util.ShareUtils
import util.UserPrefs
import util.ApiConfig
import com.norrizo.comm.goToController

/**
 * Writes a response body into the cache directory, named after the last path segment of the
 * request URL, or "download" when the URL has no segments; a request for .../files/a.png becomes
 * <cache>/a.png. The copy blocks, which is why download calls this from Schedulers.io(). The body
 * is cast to ResponseBody, so any other body type throws here.
 */
private fun Context.downloadUpdate(response: Response<Any>): File {
    val file = File(getFileCacheDir(), response.raw().request().url().pathSegments().lastOrNull() ?: "download")
    (response.body() as ResponseBody).byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    return file
}

class WebJsInterface {
    /**
     * The host screen; the UI actions below check it for null before using it.
     */
    private var activity: BaseActivity? = null
    private var webView: WebView? = null
    /**
     * Set only through setBuyFragment; pay hands purchase events to it alongside a WebPayActivity
     * host.
     */
    private var buyFragment: WebBuyFragment? = null
    /**
     * 销毁
     */
    fun detach() {
        // Drops the screen and WebView so later script calls stop reaching them; buyFragment keeps
        // its value.
        activity = null
        webView = null    }

    fun getActivity(): BaseActivity? {
        return activity
    }

    fun setActivity(activity: BaseActivity?) {
        this.activity = activity
    }

    /**
     * Reads "name" from a JSON object and records it as a screen view, so {"name":"home"} logs
     * "home". A null argument returns the text "null", because toString on a null String? gives
     * that. Bad JSON or a missing "name" is caught, and the input comes back unchanged.
     */
    @JavascriptInterface
    fun setAnalyticsScreenName(json: String?): String {
        log("====JavascriptInterface.setAnalyticsScreenName:$json")
        if (json == null) {
            return json.toString()
        }
        try {
            val jsonPar: JSONObject = JSONObject(json)
            var name =jsonPar.get("name").toString()
            activity?.let { it.logScreenView(name) }
            return json
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return json
    }
    /**
     * Same flow as setAnalyticsScreenName, but the name is logged as an analytics event.
     */
    @JavascriptInterface
    fun setAnalyticsLogEvent(json: String?): String {
        log("====JavascriptInterface.setAnalyticsLogEvent:$json")
        if (json == null) {
            return json.toString()
        }
        try {
            val jsonPar: JSONObject = JSONObject(json)
            var name =jsonPar.get("name").toString()
            activity?.let { it.logAnalyticsEvent(name) }
            return json
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return json
    }

    /**
     * Closes the host screen; the argument is ignored and the page gets an empty string back.
     */
    @JavascriptInterface
    fun finishActivity(json: String?): String {
        activity?.let { it.logDebugMessage("====JavascriptInterface.finishActivity") }
        activity?.finish()
        return ""
    }

    @JavascriptInterface
    fun finishActivity() {
        activity?.let { it.logDebugMessage("====JavascriptInterface.finishActivity") }
        activity?.finish()
    }

    /**
     * Returns the stored "LAUNAGE" preference; the overload below ignores its argument and returns
     * the same value.
     */
    @JavascriptInterface
    fun getLang(): String{
        activity?.let { it.logDebugMessage("====JavascriptInterface.getLang:${UserPrefs.getString2("LAUNAGE")}") }

        return UserPrefs.getString2("LAUNAGE")
    }

    @JavascriptInterface
    fun getLang(json: String?): String{
        activity?.let { it.logDebugMessage("====JavascriptInterface.getLang:${UserPrefs.getString2("LAUNAGE")}") }
        return UserPrefs.getString2("LAUNAGE")
    }

    /**
     * Both getUserId forms return the stored "uid" preference as plain text.
     */
    @JavascriptInterface
    fun getUserId(): String{
        activity?.let { it.logDebugMessage("====JavascriptInterface.getUserId") }
        return UserPrefs.getString2("uid")
    }

    @JavascriptInterface
    fun getUserId(json: String?): String{
        activity?.let { it.logDebugMessage("====JavascriptInterface.getUserId:$json") }
        return UserPrefs.getString2("uid")
    }

    /**
     * Hands the stored access token to the page script; both forms return the same value.
     */
    @JavascriptInterface
    fun getAccessToken(): String{
        activity?.let { it.logDebugMessage("====JavascriptInterface.getAccessToken") }
        return UserPrefs.getString2("access_token")
    }

    @JavascriptInterface
    fun getAccessToken(json: String?): String{
        activity?.let { it.logDebugMessage("====JavascriptInterface.getAccessToken") }
        return UserPrefs.getString2("access_token")
    }

    /**
     * Returns the device's default zone id, such as "Asia/Shanghai"; if tz were null, the safe
     * call would give the text "null".
     */
    @JavascriptInterface
    fun getTimeZone(): String{
        activity?.let { it.logDebugMessage("====JavascriptInterface.getTimeZone") }
        val tz: TimeZone? = TimeZone.getDefault()
        return tz?.id.toString()
    }

    @JavascriptInterface
    fun getTimeZone(json: String?): String{
        activity?.let { it.logDebugMessage("====JavascriptInterface.getTimeZone") }
        val tz: TimeZone? = TimeZone.getDefault()
        return tz?.id.toString()
    }

    /**
     * Gson parses the page's product list. For each item whose googlePid is non-empty, the code
     * looks up BillingClientUtil.productMap by the item's googleKeyId and stores any hit in
     * item.android. The list is then serialized back, so the page gets its own JSON with the store
     * data added. Items with no map entry pass through unchanged, and on any exception the input
     * text is returned.
     */
    @JavascriptInterface
    fun products(json: String?): String {
        activity?.let { it.logDebugMessage("====JavascriptInterface.products:$json") }
        try {
            val productList = Gson().fromJson(json, ProductList::class.java)
            if (productList?.products != null) {
                for (item in productList!!.products!!) {
                    // Elvis binds tighter than ">", so a null googlePid counts as length 0 and the
                    // item is skipped.
                    if (item.googlePid?.length?:0 > 0){
                        var skuDetails = BillingClientUtil.productMap.get(item.googleKeyId)
                        if (skuDetails != null){
                            item.android = skuDetails
                        }
                    }
                }
            }

            var result = Gson().toJson(productList)

            activity?.let { it.logDebugMessage("products-json:$result") }

            return result!!
        } catch (e : Exception) {
            e.printStackTrace()
            return json.toString()
        }

    }
    /**
     * fastjson parses a UserFollow. Only when it carries a user is FollowUservent posted with that
     * user's uid. Parse errors are not caught here.
     */
    @JavascriptInterface
    fun follow(json: String?): String{
        activity?.let { it.logDebugMessage("====JavascriptInterface.follow:$json") }
        val userFollow = JSON.parseObject(json.toString(), UserFollow::class.java)
        if (userFollow != null) {
            if (userFollow.user != null){
                postEvent(FollowUservent(userFollow.user!!.uid))
            }

        }
        return ""
    }

    /**
     * Posts RefreshMyVip with the raw argument; the argument-free form posts it with an empty
     * string.
     */
    @JavascriptInterface
    fun reloadMy(json: String?): String{
        postEvent(RefreshMyVip(json))
        return ""
    }


    @JavascriptInterface
    fun reloadMy(){
       postEvent(RefreshMyVip(""))
    }

    /**
     * Returns the configured API base URL; the argument is only logged.
     */
    @JavascriptInterface
    fun getApiUrl(json: String?): String{
        log("====JavascriptInterface.getApiUrl:$json")
        return ApiConfig.baseUrl()
    }

    /**
     * Bare version name, while getAppName adds a prefix: version 1.2.0 gives "NorriZo/1.2.0".
     */
    @JavascriptInterface
    fun getVersion(json: String?): String{

        return App.versionName
    }

    @JavascriptInterface
    fun getAppName(): String {
        activity?.let { it.logDebugMessage("====JavascriptInterface.getAppName") }
        return "NorriZo/"+ App.versionName
    }


    @JavascriptInterface
    fun getAppName(json: String?): String {
        activity?.let { it.logDebugMessage("====JavascriptInterface.getAppName:$json") }
        return "NorriZo/"+ App.versionName
    }

    /**
     * Takes "url" from a JSON object and sends it as an ACTION_VIEW intent, so whatever app
     * handles that link opens it. Neither the parse nor the String cast is inside a try.
     */
    @JavascriptInterface
    fun openSystemBrowser(json: String?): String {
        activity?.let { it.logDebugMessage("====JavascriptInterface.openSystemBrowser:$json") }
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(JSONObject(json).get("url") as String)
        activity?.startActivity(intent)
        return ""
    }

    /**
     * Fetches downloadUrl through HttpUtil; a null URL throws at the !! before any request. On a
     * successful response the body is saved on an IO thread. Back on the main thread, the file is
     * added to the image gallery and announced to the media scanner. Request failure, an error
     * status and a save error each show the download_fail toast when a screen is present.
     */
    @JavascriptInterface
    fun download(downloadUrl: String?) {
        HttpUtil.download(downloadUrl!!,object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                activity?.let { Toast.makeText(it, R.string.download_fail, Toast.LENGTH_SHORT).show() }
                t.printStackTrace()
            }
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful){
                    Observable.create<Any> {
                        subscriber ->
                        //下载完成后保存至本地
                        subscriber.onNext(activity?.downloadUpdate(response))
                        subscriber.onCompleted() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<Any>() {
                        override fun onError(e: Throwable) {
                            activity?.let { Toast.makeText(it, R.string.download_fail, Toast.LENGTH_SHORT).show() }
                            e.printStackTrace()
                        }
                        override fun onNext(file: Any) {
                            activity?.let { it.logDebugTag("下载完了",(file as File).absolutePath) }
                            try {
                                // An insertImage failure is swallowed, so the scan broadcast below
                                // still runs.
                                MediaStore.Images.Media.insertImage(activity?.contentResolver, (file as File).absolutePath, file.name, null)
                            }catch (e: Exception){

                            }
                            // The scan broadcast makes the saved file visible to gallery apps even
                            // when insertImage failed.
                            activity?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file as File)))

                        }
                        override fun onCompleted() {
                        }
                    }) }else{
                    activity?.let { Toast.makeText(it, R.string.download_fail, Toast.LENGTH_SHORT).show() }
                }
            }})

    }



    /**
     * Opens CreateAccountActivity with extra thirdAuth="thirdAuth"; the argument is ignored, and
     * the overload below does the same.
     */
    @JavascriptInterface
    fun createAccount(json: String?) {
        activity?.let { it.logDebugMessage("====JavascriptInterface.createAccount with json") }
        var bundle = Bundle()
        bundle.putString("thirdAuth", "thirdAuth")
        activity?.startActivityWithExtras(CreateAccountActivity::class.java,bundle)
    }

    @JavascriptInterface
    fun createAccount() {
        activity?.let { it.logDebugMessage("====JavascriptInterface.createAccount") }
        var bundle = Bundle()
        bundle.putString("thirdAuth", "thirdAuth")
        activity?.startActivityWithExtras(CreateAccountActivity::class.java,bundle)
    }

    /**
     * 请求分享内容
     */
    @JavascriptInterface
    fun share(msgJson: String?) {
        // fastjson parses a ShareJsModel. The call stops when both url and text are empty, or when
        // the host is not a BaseShareActivity. Otherwise the data goes to ShareUtils, and the
        // dialog work moves to the UI thread, because bridge methods are called off the main
        // thread.
        try {

            if (activity != null)
                activity?.let { it.logDebugMessage("====JavascriptInterface.share:$msgJson") }

            if (msgJson == null || msgJson.length == 0) {
                return
            }
            val shareJsModel: ShareJsModel? = JSON.parseObject(msgJson, ShareJsModel::class.java)

            // Null fields become "", so the test below treats missing and empty alike.
            var url: String? = if (shareJsModel?.url == null) "" else shareJsModel?.url
            var text: String? = if (shareJsModel?.text == null) "" else shareJsModel?.text
            if ((url == null || url.length == 0) && (text == null || text.length == 0)) {
                return
            }

            activity?.let {
                val baseShareActivity = activity as? BaseShareActivity
                if (baseShareActivity == null) {
                    // let is inline, so this return leaves share itself, not only the lambda.
                    return
                }
                ShareUtils.setShareData(url ?: "", "Android-Web", text ?: "")
                baseShareActivity.runOnUiThread {
                    downloadImage(url, baseShareActivity, text)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * With no url, the plain share dialog opens at once. Otherwise url is an image: it is
     * downloaded into the cache under its last path part, with a loading dialog shown meanwhile.
     * If the file decodes to a bitmap, the dialog opens with the image; if not, the plain dialog
     * opens. On a download error only the loading dialog is dismissed.
     */
    private fun downloadImage(url: String?, activity: BaseShareActivity, text: String?) {
        if (url == null || url.length <= 0) {
            activity.showShareDialog()
        } else {
            activity.showLoadingDialog()
            ShareUtils.setShareData(url, "Android-Web", text ?: "")
            val saveDir = activity.getFileCacheDir() //文件存储路径
            // substring keeps the leading slash, so ".../pic/a.jpg" gives "/a.jpg", which is
            // appended straight to the directory string.
            val name = url.substring(url.lastIndexOf("/"))
            val savePath = saveDir + name.toString()
            FileDownloader.download(activity, url, File(savePath), object : DownloadCallBack() {
                override fun success(file: File, key: Long) {
                    val bitmap =
                        BitmapFactory.decodeFile(file.getAbsolutePath())
                    activity.dismissLoadingDialog()
                    if (bitmap != null) activity.showShareDialogWithImage(bitmap) else activity.showShareDialog()
                }

                override fun progress(progress: Long, total: Long) {
                }

                override fun error(throwable: Throwable?) {
                    throwable?.printStackTrace()
                    activity.dismissLoadingDialog()
                }
            })
        }
    }

    /**
     * Also used inside this class to trace other calls. An empty message stops after the first log
     * line.
     */
    @JavascriptInterface
    fun log(json:String?) {
        activity?.let { it.logDebugMessage("====JavascriptInterface.log:$json") }
        try {
            if (json == null || json.length == 0) {
                return
            }
            activity?.let { it.logDebugMessage("===log:" + json.toString()) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * fastjson parses a ToastMsg and shows its content briefly; null content prints as the text
     * "null".
     */
    @JavascriptInterface
    fun toast(msgJson:String?) {
        activity?.let { it.logDebugMessage("====JavascriptInterface.toast:$msgJson") }
        try {
            if (msgJson == null || msgJson.length == 0) {
                return
            }
            val toastMsg: ToastMsg? = JSON.parseObject(msgJson.toString(), ToastMsg::class.java)
            activity?.let {
                Toast.makeText(it, toastMsg?.content.toString(), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Opens HSKKExamReadyActivity with exam_id and from from the JSON; a missing field is passed
     * as "".
     */
    @JavascriptInterface
    fun hskkExam(hskkExam: String?) {
        activity?.let { it.logDebugMessage("====JavascriptInterface.hskkExam:$hskkExam") }
        try {
            if (hskkExam == null || hskkExam.length == 0) {
                return
            }
            val jsModel = JSON.parseObject(hskkExam.toString(), ExamJsModel::class.java)
            val bundle = Bundle()
            bundle.putString("exam_id", jsModel.exam_id?:"")
            bundle.putString("from", jsModel.from?:"")
            activity?.let { it.startActivityWithBundle(HSKKExamReadyActivity::class.java, bundle) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens HSKTestTipsActivity with orderFrom="studyInChina_levelTest" and fromWeb=true; the
     * argument is unused.
     */
    @JavascriptInterface
    fun levelTest(json: String?) {
        activity?.let {
            val bundle = Bundle()
            bundle.putString("orderFrom", "studyInChina_levelTest")
            bundle.putBoolean("fromWeb", true)
            it.startActivityWithExtras(HSKTestTipsActivity::class.java, bundle)
        }
    }

    @JavascriptInterface
    fun action(json: String?) {
        json ?: return
        if (json.startsWith("hsk")) {
            var from = "webPush"
            try {
                var uri = Uri.parse(json)
                uri.getQueryParameter("from")?.let {
                    if (it.isNotEmpty()) {
                        from = it
                    }
                }
            } catch (e: Exception) {
            }
            var uri = Uri.parse(json)
            goToController(json, uri, activity, from)
        }
    }
    /**
     * Reads "url" and loads it in the held WebView. post puts the load on the view's UI thread,
     * because bridge calls arrive on another thread. An empty url or no WebView does nothing, and
     * errors are swallowed.
     */
    @JavascriptInterface
    fun loadUrl(loadUrlJson: String?) {
        try {
            loadUrlJson ?: return
            val data = JSONObject(loadUrlJson)
            val url = data.get("url").toString()
            if (url ==  "") {
                return
            }

            webView?.let { it.post { it.loadWebUrl(url) } }
        } catch (e: Exception) {
        }

    }

    fun setBuyFragment(buyFragment: WebBuyFragment?) {
        this.buyFragment = buyFragment
    }
    /**
     * fastjson parses a WebPackage. It is wrapped in PayProductEvent and delivered to the host
     * when that is a WebPayActivity, and also to buyFragment when one is set, so both may receive
     * it.
     */
    @JavascriptInterface
    fun pay(payJson: String?) {
        activity?.let { it.logDebugMessage("====JavascriptInterface.pay:$payJson") }
        try {
            val webpackageData = JSON.parseObject(payJson, WebPackage::class.java)
            webpackageData?.let {
                val webPayActivity = activity
                if (webPayActivity is WebPayActivity) {
                    webPayActivity.onPayProductEvent(PayProductEvent(it));
                }
                buyFragment?.onPayProductEvent(PayProductEvent(it))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must be set for loadUrl to have a view to load into.
     */
    fun setWebView(webView: WebView?) {
        this.webView = webView
    }


}
