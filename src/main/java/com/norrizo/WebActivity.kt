/*
 * Shows a web page in a WebView, loaded from the "url" extra or from raw HTML in the "data" extra,
 * with an optional share button, a lesson practice button and a toolbar title. initPage reads the
 * extras, sets up the toolbar and WebView settings, and adds a JavaScript bridge only when the
 * starting URL's host matches the site pattern. It then installs the chrome and view clients and
 * loads the content. A file-picker request from the page is stored in filePathCallback and
 * completed in onActivityResult under request code 10.
 */
package com.norrizo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseShareActivity
import app.binding.WebBinding
import com.norrizo.comm.loadWebUrl
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.showToast
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.core.PracticeActivity
import util.ShareUtils
import util.UserPrefs
import com.norrizo.comm.goToController
import java.net.URI
import java.net.URISyntaxException
import java.util.HashMap
import java.util.regex.Pattern

class WebActivity : BaseShareActivity() {
    /**
     * Starts empty and is filled from the "title" extra, or later by the first non-empty title the
     * page reports.
     */
    var pageTitle = ""
    private var lessonId = ""
    private var sectionId = ""

    // 通过反射调用 inflate 创建绑定，并设置为内容视图
    private val binding by lazy {
        val inflated = WebBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as WebBinding
        setContentView(inflated.root)
        inflated
    }

    private var jsBridge: WebJsInterface? = null
    private var url = ""
    /**
     * Read once when the activity is built, so a later preference change does not affect pages
     * already open here.
     */
    private val darkMode = UserPrefs.isNightMode()
    /**
     * Checked after every page finish: true shows the web container, false swaps in the error
     * layout.
     */
    var showErrorPage = true

    override fun needsEventBus() = false
    /**
     * Holds the page's pending file-chooser callback from onShowFileChooser until onActivityResult
     * delivers a result and clears it.
     */
    var filePathCallback: ValueCallback<Array<Uri?>>? = null

    private fun isSiteHost(pageUrl: String): Boolean {
        val host = try {
            URI(pageUrl).host
        } catch (e: URISyntaxException) {
            null
        } ?: return false
        return Pattern.compile("\\.(langsite|learnsite)\\.example$").matcher(host.lowercase()).find()
    }

    /**
     * The click handler passes url and pageTitle to ShareUtils at click time, so a title learned
     * from the page after setup is still shared.
     */
    private fun initFacebookDialog() {
        binding.tooBarLayout.iconRight.setImageResource(R.mipmap.icon_share_white)
        binding.tooBarLayout.iconRight.visibility = View.VISIBLE

        //点击分享按钮
        binding.tooBarLayout.iconRight.setOnClickListener {
            ShareUtils.setShareData(url, "Android-Web", pageTitle);
            showShareDialog()
        }
    }

    public override fun initPage(savedInstanceState: Bundle?) {

        val screenName = intent.stringExtra("screenName")
        if (screenName.isNotEmpty()) {
            this.logScreenView(screenName)
        }
        isShareEnabled = false;
        if (intent.stringExtra("title").isNotEmpty()) {
            pageTitle = intent.stringExtra("title")
        }

        // section_id is read only when lesson_id is present, and lessonId alone decides whether
        // the practice button appears.
        if (intent.stringExtra("lesson_id").isNotEmpty()) {
            lessonId = intent.stringExtra("lesson_id")
            sectionId = intent.stringExtra("section_id")
        }

        if (lessonId.isNotEmpty()) {
            binding.aiBtn.show2()
            binding.aiBtn.setOnClickListener {
                val paramBundle = Bundle()
                paramBundle.putString("lesson_id", lessonId)
                paramBundle.putString("section_id", sectionId)
                startActivityWithBundle(PracticeActivity::class.java, paramBundle)
            }
        }

        if (intent.stringExtra("url").isNotEmpty()) {
            url = intent.stringExtra("url")

            // The share button needs both a non-empty "url" extra and "share" equal to "1".
            if (intent.stringExtra("share").isNotEmpty()) {
                if (intent.stringExtra("share") == "1") {
                    initFacebookDialog()
                }
            }

        }

        initToolbarTitle(
            pageTitle,
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle
        )

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

        // Appends " SuperTest/" plus the app version to the WebView's default user agent rather
        // than replacing it.
        binding.webView.settings.userAgentString =
            binding.webView.settings.userAgentString + " SuperTest/" + App.state.versionName

        // Decided once from the starting URL, so the "jsToApp" interface stays attached even if
        // the page later navigates to another host.
        if (isSiteHost(url)) {
            showToast("查询到对应域名")

            jsBridge = WebJsInterface()
            jsBridge?.setActivity(this)
            jsBridge?.setWebView(binding.webView)
            binding.webView.addJavascriptInterface(jsBridge, "jsToApp")
        }


        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)

                // 将WebView标题作为页面标题
                if (TextUtils.isEmpty(pageTitle) && !TextUtils.isEmpty(title)) {
                    pageTitle = title;
                    initToolbarTitle(
                        pageTitle,
                        binding.tooBarLayout.iconBack,
                        binding.tooBarLayout.iconRight,
                        binding.tooBarLayout.toolBarTitle
                    )
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri?>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning true below promises the WebView that this callback will be answered
                // later in onActivityResult.
                this@WebActivity.filePathCallback = filePathCallback

                val i = Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.setType("image/*")
                // Request code 10 must match the check in onActivityResult.
                startActivityForResult(Intent.createChooser(i, "File Chooser"), 10);

                return true
            }

        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Reapplied after each finished page, since every new document starts with its own
                // styles.
                if (darkMode) {
                    view?.evaluateJavascript(
                        """
                        document.body.style.color = '#CCFFFFFF'; 
                        document.body.style.backgroundColor = '#151A20';
                        """, null
                    )
                }

                if (showErrorPage) {
                    binding.networkLayout.errorContainer.setGone()
                    binding.container.show2()
                } else {
                    binding.networkLayout.errorContainer.show2()
                    binding.container.setGone()
                }
            }

            // Returning true means the app handled the URL; false lets the WebView load it itself.
            // http and https links are loaded here explicitly, so that rule covers them rather
            // than the final fallback.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (TextUtils.isEmpty(url)) {
                    return false
                }

                // 微信h5支付，需要配置Referer
                if (url.startsWith("https://wx.tenpay.com")) {
                    val extraHeaders = HashMap<String, String>()
                    // This payment host is loaded with a Referer header added, through the same
                    // view.
                    extraHeaders["Referer"] = "http://www.learnsite.example"
                    view.loadWebUrl(url, extraHeaders)
                    return true
                }

                // URLs with the "hsk" prefix are handed to goToController as in-app deep links
                // instead of being loaded.
                if (url.startsWith("hsk")) {
                    val deepLinkUri: Uri = Uri.parse(url)
                    goToController(url, deepLinkUri, this@WebActivity)
                    return true
                }

                if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("sms:")) {
                    val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // A missing app for mail, phone or SMS is ignored, and the URL is still
                    // reported as handled.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }

                if (url.startsWith("http:") || url.startsWith("https:")) {
                    val deepLinkUri = Uri.parse(url)
                    if (deepLinkUri.getQueryParameter("browser") == "1") {
                        val intent: Intent = Intent(Intent.ACTION_VIEW, deepLinkUri)
                        startActivity(intent)
                    } else {
                        view.loadWebUrl(url)
                    }

                    return true
                }


                return false
            }

        }

        // The "url" extra wins over "data"; raw HTML is loaded as UTF-8 with no base URL.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadWebUrl(url)
        } else if (intent.stringExtra("data").isNotEmpty()) {
            binding.webView.loadData(
                intent.stringExtra("data"),
                "text/html; charset=UTF-8",
                null
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            // Without a pending callback there is no page waiting for a file, so the result is
            // dropped.
            if (filePathCallback == null) return

            var result: Uri? = null
            if (data != null && resultCode == RESULT_OK) {
                result = data.data
            }

            // Delivers null when the picker was cancelled or returned no URI, so the WebView's
            // pending request is still completed.
            filePathCallback?.onReceiveValue(if (result != null) arrayOf(result) else null)
            filePathCallback = null
        }
    }

    override fun onDestroy() {
        // The bridge is detached before the WebView is destroyed.
        jsBridge?.detach()
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume undoes it.
        binding.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.resumeTimers()
        binding.webView.onResume()
    }
}
