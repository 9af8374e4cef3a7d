/*
 * Hosts a WebView that shows pay or H5 pages chosen by intent extras, loaded either from the
 * network or from a locally unpacked zip through openLocalH5Model. initPage reads the extras,
 * configures the WebView, attaches the jsToApp bridge only when allowsJsBridge accepts the start
 * URL, and installs clients that route special URL schemes to other apps or to in-app navigation
 * before choosing what to load. Pay results arrive as PayStatusEvent on the main thread and are
 * handed back to the page by calling its payBack function. File picking goes out through
 * onShowFileChooser and returns through onActivityResult via the shared filePathCallback field.
 */
package com.norrizo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.ActivityWebPayBinding
import com.alibaba.fastjson.JSON
import com.norrizo.bean.NewH5ZipModel
import com.norrizo.comm.loadWebUrl
import com.norrizo.comm.logDebugMessage
import com.norrizo.comm.logObject
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.stringExtra
import com.norrizo.event.PayProductEvent
import com.norrizo.event.PayStatusEvent
import java.util.regex.Pattern
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.H5LoadListener
import util.UserPrefs
import com.norrizo.comm.goToController
import util.openLocalH5Model

/**
 * h5web页面
 */
class WebPayActivity : BasePayActivity() {
    /**
     * Set by onShowFileChooser, then answered and cleared in onActivityResult; it holds only the
     * latest request, so a second chooser opened before a result replaces the earlier callback.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Non-null only when allowsJsBridge accepted the start URL; detached in onDestroy before the
     * WebView is destroyed.
     */
    private var jsBridge: WebJsInterface? = null

    // ViewBinding is inflated reflectively and set as the content view
    private val binding: ActivityWebPayBinding by lazy {
        // The first read of binding, which happens in initPage, inflates the layout and calls
        // setContentView, so the screen has no content until binding is touched.
        val inflated = ActivityWebPayBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWebPayBinding
        setContentView(inflated.root)
        inflated
    }

    /**是否只加载网络上的页面*/
    private var onlyLoadNetwork: Boolean = false

    /**
     * Filled from the "url" extra in initPage and also read later by the onZipReady callbacks when
     * they build file: URLs.
     */
    var url: String = ""
    /**
     * Read once when the activity is constructed, so a night mode change while it is open is not
     * seen until it is recreated.
     */
    private val darkMode = UserPrefs.isNightMode()

    override fun isGuestMode(): Boolean = true

    override fun initPage(savedInstanceState: Bundle?) {
        url = intent.stringExtra("url")
        // Defaults to false, which lets the zip branch below choose the local package.
        onlyLoadNetwork = intent.getBooleanExtra("onlyLoadNetwork", false)
        logDebugMessage("====webUrl:${url}")
        binding.webView.apply {
            settings.run {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                // Appends a marker and the app version to the WebView's default agent string
                // rather than replacing it.
                userAgentString =
                    "${userAgentString} SuperTest/${App.versionName}"
                domStorageEnabled = true
                blockNetworkImage = false
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                useWideViewPort = true
                loadWithOverviewMode = true
            }
        }
        // Pages that fail allowsJsBridge get no native interface at all; those that pass can reach
        // the bridge under the JS name "jsToApp".
        if (allowsJsBridge(url)) {
            logDebugMessage("查询到对应域名")
            jsBridge = WebJsInterface().let {
                it.setActivity(this)
                it.setWebView(binding.webView)
                binding.webView.addJavascriptInterface(
                    it,
                    "jsToApp"
                )//本地对象与JS的对象映射,第二个参数是JS将要使用的对象名
                return@let it
            }

        }

        binding.webView.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {//获取标题内容
                    super.onReceivedTitle(view, title)
                }

                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // Stored on the activity rather than the client so onActivityResult can answer
                    // it; returning true below tells the WebView the app will call the callback.
                    this@WebPayActivity.filePathCallback = filePathCallback
                    // Only images are offered, and request code 10 must match the check in
                    // onActivityResult.
                    val i = Intent(Intent.ACTION_GET_CONTENT)
                    i.addCategory(Intent.CATEGORY_OPENABLE)
                    i.type = "image/*"
                    startActivityForResult(
                        Intent.createChooser(
                            i,
                            "File Chooser"
                        ), 10
                    )
                    return true
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    val errorCode = error?.errorCode
                    val description = error?.description
                    logObject("====onReceivedError:${errorCode}:${description}")
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    logObject("====onReceivedError2:${errorCode}:${description}")
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Runs after every finished page, including later navigations inside the view,
                    // so each page gets the dark colors injected.
                    if (darkMode){
                        view?.evaluateJavascript("""
                        document.body.style.color = '#CCFFFFFF'; 
                        document.body.style.backgroundColor = '#151A20';
                        """,null)
                    }
                    logObject("====onPageFinished:${url}")
                }

                // Returning true means the app handled the URL itself, false lets the WebView load
                // it; checks run in order and the first matching prefix wins, so the pay host
                // below is caught before the general http/https branch.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    logObject("===url:$url")
                    if (TextUtils.isEmpty(url)) {
                        return false
                    }
                    // Pay host URLs are reloaded in the same view with a fixed Referer header
                    // added.
                    if (url.startsWith("https://wx.tenpay.com")) {
                        val extraHeaders = HashMap<String, String>()
                        extraHeaders["Referer"] = "http://www.learnsite.example"
                        view.loadWebUrl(url, extraHeaders)
                        return true
                    }

                    if (url.startsWith("hsk")) {
                        var from = try {
                            val uri = Uri.parse(url)
                            uri.getQueryParameter("from") ?: ""
                        } catch (e: Exception) {
                            "webPush"
                        }
                        if (from.isEmpty()) {
                            from = "webPush"
                        }
                        val uri = Uri.parse(url)
                        goToController(url, uri, this@WebPayActivity, from)
                        return true
                    }
                    // Mail, phone and SMS links are handed to the system with ACTION_VIEW.
                    if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("sms:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                    var params: Uri? = null
                    // A link with query browser=1 opens in an external app; any other value or
                    // none loads in this WebView, and either way the WebView's own navigation is
                    // cancelled by returning true.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        params = Uri.parse(url)
                        val browser = params!!.getQueryParameter("browser");
                        if ("1" == browser) {
                            val intent = Intent(Intent.ACTION_VIEW, params)
                            this@WebPayActivity.startActivity(intent)
                        }else{
                            view.loadWebUrl(url)
                        }
                        return true
                    }
                    // If no installed app handles these schemes the exception is only printed, and
                    // the link still counts as handled.
                    if (url.startsWith("alipay") || url.startsWith("weixin")) {
                        logObject("====进入:${url}");
                        try {
                            val viewIntent = Intent("android.intent.action.VIEW", Uri.parse(url))
                            this@WebPayActivity.startActivity(viewIntent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                        return true
                    }
                    // Any other scheme is left to the WebView's default handling.
                    return false
                }
            }
        }
        try {
            // With ish5 the url is an H5 page, loaded locally when isLocal is set or else from the
            // network; without it a page from the vip_buy_local package is used.
            if (intent.getBooleanExtra("ish5", false)) {
                //加载H5 文件
                if (intent.getBooleanExtra("isLocal", false)) {
                    showLoadingDialog()
                    //配置H5 文件为本地缓存
                    val path = url.substringBefore(".html")+".html"
                    // The zip path is url cut at its first ".html" plus ".html", e.g.
                    // "a/b.html?x=1" gives "a/b.html"; onZipReady then loads "file:" + ready path
                    // + the full url, query included, and closes the loading dialog shown above.
                    openLocalH5Model(this, NewH5ZipModel().also {
                        it.path = path
                    }, object : H5LoadListener() {
                        override fun onZipReady(path: String) {
                            val finalUrl = "file:${path}${url}"
                            binding.webView.loadWebUrl(finalUrl)
                            dismissLoadingDialog()
                        }
                    })
                } else {
                    //配置H5 文件 加载网络
                    binding.webView.loadWebUrl(url)
                }
            } else {
                //加载zip 文件
                val url_end = "vip_buy_local/" + if (intent.getBooleanExtra("isQSG", true)) UserPrefs.getString2("local_vip_qsg_zip_path")
                    .replace("{lang}", UserPrefs.getString2("LAUNAGE")) else UserPrefs.getString2("local_vip_zyx_zip_path").replace("{lang}", UserPrefs.getString2("LAUNAGE"))
                // url_end picks one of two stored zip paths by the isQSG extra (default true) and
                // fills {lang} from the stored LAUNAGE value.
                logDebugMessage("===end:${url_end}")
                if (!onlyLoadNetwork) {
                    // The local package is used when the localVip extra is set or url is empty;
                    // otherwise url is loaded from the network.
                    if (intent.getBooleanExtra("localVip", false) || url.length == 0) {
                        openLocalH5Model(this, NewH5ZipModel().also {
                            it.path = "vip_buy_local/index.html"
                        }, object : H5LoadListener() {
                            override fun onZipReady(path: String) {
                                val finalUrl = "file:${path}${url_end}"
                                binding.webView.loadWebUrl(finalUrl)
                                dismissLoadingDialog()
                            }
                        })
                    } else {
                        binding.webView.loadWebUrl(url)
                    }
                } else {
                    binding.webView.loadWebUrl(url)
                }
            }
        } catch (e: Exception) {
            // Any exception while choosing the source falls back to loading url directly.
            e.printStackTrace()
            binding.webView.loadWebUrl(url)
        }
    }

    /**
     * Decides whether a page may get the jsToApp bridge: file: URLs pass, strings without a scheme
     * pass only if they contain "index.html", non-http(s) schemes fail, and http(s) hosts pass
     * only when they end with a dot plus one of the three listed domains, e.g.
     * "pay.learnsite.example" passes while "learnsite.example" fails for lacking the leading dot.
     */
    private fun allowsJsBridge(url: String): Boolean {
        if (url.startsWith("file:")) return true
        // Matches a scheme at the start: a letter, then letters, digits, plus, dot or dash, then a
        // colon.
        if (!Pattern.compile("^[A-Za-z][A-Za-z0-9+.-]*:").matcher(url).find()) {
            // 相对路径：本地 H5 页面
            return url.contains("index.html")
        }
        val uri = Uri.parse(url)
        // Scheme and host are lowercased so the comparisons below ignore case.
        val scheme = uri.scheme?.lowercase()
        if (scheme != "http" && scheme != "https") return false
        val host = uri.host?.lowercase() ?: return false
        return Pattern.compile("\\.(langsite|learnsite|cdnsite)\\.example$").matcher(host).find()
    }

    /**
     * Logs the product model as JSON, then runs selectWebPackage through runAfterDelay with a zero
     * delay.
     */
    fun onPayProductEvent(event: PayProductEvent) {
        logDebugMessage("====payEvent:${JSON.toJSONString(event.model)}")
        runAfterDelay(0L) {
            selectWebPackage(event.model)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        // Only status 1 is forwarded to the page.
        if (event.status == 1) {
            try {
                // The event's pay object itself is changed here: alipayInfo and handler are
                // blanked and status is set to 3 before it is serialized.
                if (event.pay != null) event.pay!!.alipayInfo = ""
                if (event.pay != null) event.pay!!.handler = ""
                if (event.pay != null) event.pay!!.status = 3
                // Both JSON strings are placed inside single-quoted JS string arguments of payBack
                // and run through a javascript: URL.
                binding.webView.loadWebUrl("javascript:payBack('" + JSON.toJSONString(event.pay) + "','" + JSON.toJSONString(selectedWebPackage) + "')")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Answers only the chooser started with request code 10, and does nothing if no callback
        // is waiting.
        if (requestCode == 10) {
            if (null == this.filePathCallback) return
            val uri: Uri? =
                if ((resultCode == Activity.RESULT_OK) && (null != data)) data.getData() else null
            val results = arrayOf(uri ?: Uri.parse(""))
            this.filePathCallback?.onReceiveValue(results)
            // Cleared so each callback is answered at most once.
            this.filePathCallback = null
        }
    }

    override fun onDestroy() {
        // The bridge is detached before the WebView is destroyed, and both happen before the base
        // class teardown.
        jsBridge?.detach()
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause(){
        super.onPause()
        binding.webView.onPause()
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one, until resumeTimers is called.
        binding.webView.pauseTimers()
    }
    override fun onResume(){
        super.onResume()
        // Resumes in the reverse order of onPause, timers first and then the view.
        binding.webView.resumeTimers()
        binding.webView.onResume()
    }

    override fun needsStatusBar(): Boolean {
        return true
    }
}
