/*
 * Fills the about screen with the installed version name prefixed by "V". It runs a version check
 * and shows an update note when the callback's value is above 0. It links to the agreement and
 * privacy pages in the saved language through WebActivity, and loads HTML returned by the
 * nodeAbout request into a WebView.
 */
package com.norrizo.setting

import android.os.Bundle
import app.binding.ActivityAboutBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.http.HttpUtil
import http.HttpCallback
import util.UserPrefs

/**
 * About us: the app's version with the update check, the about text (node/about), and the user
 * agreement and privacy pages.
 */
class AboutActivity : BaseActivity() {
    private val binding: ActivityAboutBinding by lazy {
        ActivityAboutBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarTitleRes(R.string.me_about, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        binding.versionName.text = "V" + packageManager.getPackageInfo(packageName, 0).versionName
        // The tap passes true and the start-up check passes false. Only the start-up call supplies
        // a callback, and it sets the note when the value is above 0.
        binding.versionUpdate.setOnClickListener { checkAppVersion(true) }
        checkAppVersion(false) { update ->
            if (update > 0) binding.versionUpdateMessage.setText(R.string.about_item_version_update_msg)
        }
        // The language is read once when the page opens, so both links use the value saved at that
        // moment.
        val lang = UserPrefs.getString2("LAUNAGE")
        binding.agreement.setOnClickListener {
            startActivityWithExtra(WebActivity::class.java, "url", "https://cdn.example/h5/privacy/app/protocol.html#lang=$lang")
        }
        binding.privacy.setOnClickListener {
            startActivityWithExtra(WebActivity::class.java, "url", "https://cdn.example/h5/privacy/app/privacy.html#lang=$lang")
        }
        val params = HttpUtil.newParams()
        HttpUtil.prepareParams(params)
        HttpUtil.execute(HttpUtil.apiService().nodeAbout(params), object : HttpCallback<String>(this) {
            override fun onSuccess2(t: String) {
                // The response is HTML held as a string, so it is loaded as data with no base URL
                // instead of being fetched as a page.
                binding.webView.loadDataWithBaseURL(null, t, "text/html", "utf-8", null)
            }
        })
    }
}
