/*
 * Hosts a WebView page chosen by intent extras: a URL (optionally with a share button) or inline
 * HTML, plus an optional practice button when a lesson id is given. initPage reads the extras,
 * configures the WebView, installs a JavaScript bridge named "jsToApp" only when the URL host
 * matches the learnsite/examsite pattern, then attaches the chrome and navigation clients before
 * loading content. The chrome client fills in a missing title and starts an image picker whose
 * result comes back through onActivityResult under request code 10. Lifecycle callbacks pause,
 * resume and tear down the WebView and bridge.
 */
package com.norrizo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseShareActivity
import app.binding.WebAlphaBinding as ActivityWebAlphaBinding
import com.norrizo.comm.stringExtra
import com.norrizo.comm.loadWebUrl
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.logDebugMessage
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.core.PracticeActivity
import util.ShareUtils
import util.UserPrefs
import com.norrizo.comm.goToController
import java.util.regex.Pattern

class WebAlphaActivity : BaseShareActivity() {
    /**
     * Inflating and setContentView both happen on first access, so the first use of binding in
     * initPage is what puts the layout on screen.
     */
    private val binding by lazy { ActivityWebAlphaBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * Non-null only when the loaded URL's host matched the pattern; shouldOverrideUrlLoading uses
     * this as the signal that the page is on a matched host.
     */
    private var jsBridge: WebJsInterface? = null
    override fun needsEventBus(): Boolean {
        return false
    }

    private var lessonId = ""
    private var sectionId = ""
    private var title = ""
    private var url = ""
    /**
     * Held between onShowFileChooser and onActivityResult; cleared after a value is delivered so
     * one chooser result is not sent twice.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    private fun initFacebookDialog() {
        binding.tooBarLayout.iconRight.setImageResource(R.mipmap.icon_share_white)
        binding.tooBarLayout.iconRight.visibility = View.VISIBLE
        binding.tooBarLayout.iconRight.setOnClickListener { shareUrl() }
    }

    private var networkError = true
    fun getNetworkError(): Boolean {
        return networkError
    }

    fun getPageTitle(): String {
        return title
    }

    fun setPageTitle(pageTitle: String) {
        title = pageTitle
    }

    /**
     * Read once when the activity is constructed, so a night-mode change while the page is open
     * does not alter the injected colours.
     */
    private val darkMode: Boolean = UserPrefs.isNightMode()
    override fun initPage(savedInstanceState: Bundle?) {
        isShareEnabled = false
        if (intent.stringExtra("title").isNotEmpty()) {
            title = intent.stringExtra("title")
        }
        if (intent.stringExtra("lesson_id").isNotEmpty()) {
            lessonId = intent.stringExtra("lesson_id")
            // section_id is read only when lesson_id is present, so a section id without a lesson
            // id is ignored.
            sectionId = intent.stringExtra("section_id")
        }
        if (lessonId.isNotEmpty()) {
            binding.aiBtn.visibility = View.VISIBLE
            binding.aiBtn.setOnClickListener { openPractice() }
        }
        if (intent.stringExtra("url").isNotEmpty()) {
            url = intent.stringExtra("url")
            // The share icon is added only for a URL page whose share extra is exactly "1";
            // inline-HTML pages never get it.
            if (intent.stringExtra("share").isNotEmpty()) {
                if (intent.stringExtra("share") == "1") {
                    initFacebookDialog()
                }
            }
        }
        initToolbarTitle(title, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true;
        // Appends an app token and version to the default user agent so served pages can recognise
        // the app.
        binding.webView.settings.userAgentString = binding.webView.settings.userAgentString.plus(" ExamApp/${App.versionName}")
        val urlHost = Uri.parse(url).host ?: ""
        // The leading dot means a subdomain is required: "m.examsite.example" matches, but bare
        // "examsite.example" does not and gets no bridge.
        if (Pattern.compile("\\.(learnsite|examsite)\\.example$").matcher(urlHost).find()) {
            this.logDebugMessage("查询到对应域名")
            // webview 注入/load那种
            val jsBridge = WebJsInterface()
            jsBridge.setActivity(this)
            jsBridge.setWebView(binding.webView)
            binding.webView.addJavascriptInterface(jsBridge, "jsToApp")
            this.jsBridge = jsBridge
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Only fills the title when none came from the intent, so an explicit title extra
                // is never replaced by the page's own title.
                if (TextUtils.isEmpty(this@WebAlphaActivity.title) && !TextUtils.isEmpty(title)) {
                    this@WebAlphaActivity.title = title
                    initToolbarTitle(title, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                this@WebAlphaActivity.filePathCallback = filePathCallback
                // select image
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                // Request code 10 is the key onActivityResult checks to route the picked image
                // back to the stored callback.
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), 10)
                // Returning true tells the WebView the app has taken the request and will answer
                // through the callback.
                return true
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                webView: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(webView, request, error)
            }

            override fun onReceivedError(
                webView: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?,
            ) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (darkMode && view != null) {
                    // Sets body text and background colours after each page load in night mode;
                    // the page's later own styling can still override them.
                    val invertCode = "\n                        document.body.style.color = '#CCFFFFFF'; \n                        document.body.style.backgroundColor = '#151A20';\n                        "
                    view.evaluateJavascript(invertCode, null)
                }
                if (networkError) {
                    binding.networkLayout.errorContainer.setGone()
                    binding.webView.show2()
                } else {
                    binding.networkLayout.errorContainer.show2()
                    binding.webView.setGone()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (TextUtils.isEmpty(url)) {
                    return false
                }
                // pay
                if (url.startsWith("https://wx.tenpay.com")) {
                    val extraHeaders = HashMap<String, String>()
                    extraHeaders["Referer"] = "http://www.examsite.example"
                    // The payment host is loaded with an explicit Referer header rather than the
                    // WebView's default navigation.
                    view.loadWebUrl(url, extraHeaders)
                    return true
                }
                // deep link
                if (url.startsWith("hsk")) {
                    val data = Uri.parse(url)
                    // Any URL beginning with these letters is routed into the app instead of being
                    // loaded.
                    goToController(url, data, this@WebAlphaActivity)
                    return true
                }
                //如果是拨号，邮件，短信界面。
                if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("sms:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        // If no app can handle the scheme, the error is ignored, and true is still
                        // returned so the WebView never tries to load it as a page.
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    val uri = Uri.parse(url)
                    if (uri.getQueryParameter("browser") == "1" || (jsBridge != null && !Pattern.compile("\\.(learnsite|examsite)\\.example$").matcher(uri.host ?: "").find())) {
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } else {
                        view.loadWebUrl(url)
                    }
                    return true
                }
                // Returning false lets the WebView handle any other scheme itself.
                return false
            }
        }
        // A URL takes priority; the data extra is used as inline HTML only when no URL was given.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadWebUrl(url)
        } else if (intent.stringExtra("data").isNotEmpty()) {
            binding.webView.loadData(intent.stringExtra("data"), "text/html; charset=UTF-8", null)
        }
    }

    private fun openPractice() {
        val bundle = Bundle()
        bundle.putString("lesson_id", lessonId)
        bundle.putString("section_id", sectionId)
        startActivityWithBundle(PracticeActivity::class.java, bundle)
    }

    private fun shareUrl() {
        ShareUtils.setShareData(url, "Android-Web", title)
        showShareDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 10) {
            // A result with no pending callback is dropped, e.g. when it arrives after the
            // callback was already answered.
            if (filePathCallback == null) {
                return
            }
            var result: Uri? = null
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result = intent.data
            }
            // On cancel or failure null is delivered, so the page is always told the chooser ended
            // and can open it again.
            filePathCallback?.onReceiveValue(if (result != null) arrayOf(result) else null)
            filePathCallback = null
        }
    }

    override fun onDestroy() {
        // The bridge is detached before the WebView is destroyed so it no longer holds this
        // activity or view.
        jsBridge?.detach()
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        // pauseTimers is process-wide, pausing JavaScript timers in every WebView, not just this
        // one.
        binding.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        // Timers are resumed before the view itself, reversing the order used in onPause.
        binding.webView.resumeTimers()
        binding.webView.onResume()
    }
}
