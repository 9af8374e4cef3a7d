/*
 * Handles an authorization request that arrives in the launching intent's "returnUrl" extra, then
 * asks the user to confirm or cancel. parseIntentParams builds redirectUrl and authCode from that
 * extra and picks the layout: desc1 with the button when the redirect host is on the allow list,
 * otherwise desc2 without it. On confirm, the code is sent to HttpUtil.authorize. A reply code of
 * 1 opens redirectUrl in a VIEW intent and closes the screen; any other code switches to the desc2
 * layout.
 */
package com.norrizo.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import view.click.DebouncedClickListener
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.bean.Auth
import com.norrizo.comm.stringExtra
import com.norrizo.comm.setGone
import com.norrizo.comm.setOnClick
import com.norrizo.comm.show2
import com.norrizo.http.HttpUtil
import app.binding.ActivityAuthBinding
import http.HttpCallback
import java.net.URLDecoder

class AuthActivity : BaseActivity() {
    /**
     * The first access inflates the layout and sets it as the content view, so the layout appears
     * the first time parseIntentParams touches binding.
     */
    private val binding by lazy {
        ActivityAuthBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Empty means there is no usable redirect, and the confirm button stays hidden.
     */
    private var redirectUrl = ""
    /**
     * Read from the decoded returnUrl; it is empty when the parameter is absent or parsing throws.
     */
    private var authCode = ""

    override fun initPage(savedInstanceState: Bundle?) {
        // Runs before the click handlers are set, so authCode is filled in by the time tvOK can
        // send it.
        parseIntentParams()
        binding.rlBack.setOnClick(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                finish()
            }
        })
        binding.tvOK.setOnClick(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The dialog is dismissed in both onError and onFinish below.
                showLoadingDialog()
                HttpUtil.authorize(authCode, object : HttpCallback<Auth>(this@AuthActivity) {
                    override fun onSuccess2(t: Auth) {
                        super.onSuccess2(t)
                        // A rejected authorization shows the same desc2-only layout as a redirect
                        // that is missing or not allowed.
                        if (t.code != 1) {
                            binding.desc1.setGone()
                            binding.desc2.show2()
                            binding.btn.setGone()
                        } else if (redirectUrl.isNotEmpty()) {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            intent.data = Uri.parse(redirectUrl)
                            startActivity(intent)
                            finish()
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoadingDialog()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        dismissLoadingDialog()
                    }
                })
            }
        })

        binding.tvCancel.setOnClick(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                finish()
            }
        })
    }

    private fun parseIntentParams() {
        var returnUrl = intent.stringExtra("returnUrl")
        if (returnUrl?.isNotEmpty() == true) {
            redirectUrl = try {
                val uri = Uri.parse(returnUrl)
                val url = uri.getQueryParameter("return_url")
                (
                    url.toString() + if (url?.contains("?") == true) "&appversion=" + App.versionName
                    else "?appversion=" + App.versionName
                )
            } catch (e: Exception) {
                ""
            }
            // Decoding happens after return_url is read, so authCode below comes from the decoded
            // string. If decoding fails, the raw value is kept.
            returnUrl = try { URLDecoder.decode(returnUrl) } catch (e: Exception) { returnUrl }
        }
        // Any exception during parsing yields an empty code rather than failing the screen.
        authCode = try {
            val uri = Uri.parse(returnUrl)
            uri.getQueryParameter("code") ?: ""
        } catch (e: Exception) {
            ""
        }
        // These three visibility calls are the only layout choice made at start-up.
        if (redirectUrl.isEmpty()) {
            binding.desc1.setGone()
            binding.desc2.show2()
            binding.btn.setGone()

        } else {
            if (isAllowedRedirectHost(redirectUrl)) {
                binding.desc1.show2()
                binding.desc2.setGone()
                binding.btn.show2()
            } else {
                binding.desc1.setGone()
                binding.desc2.show2()
                binding.btn.setGone()
            }
        }
    }

    /**
     * The host is lowercased and must match an entry exactly or end with "." plus that entry.
     * "m.portal.example" passes, "xportal.example" fails, and a URL with no host returns false.
     */
    private fun isAllowedRedirectHost(url: String): Boolean {
        val host = try {
            Uri.parse(url).host
        } catch (e: Exception) {
            null
        }?.lowercase() ?: return false
        return listOf("portal.example", "learning.example", "static-cdn.example")
            .any { host == it || host.endsWith(".$it") }
    }

    override fun isGuestMode(): Boolean = true

    override fun needsStatusBar(): Boolean = true
}
