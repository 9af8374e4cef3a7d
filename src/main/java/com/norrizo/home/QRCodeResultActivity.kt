/*
 * Shows what a scanned code contains and offers one action for it, chosen by the kind of string.
 * initPage parses the result extra as a Uri and picks a branch: a norrizo scan link ending in
 * login confirms a QR login at once and offers approve and cancel buttons, a norrizo pay link goes
 * to goToController, a link under ApiConfig.baseUrl opens WebActivity, other http text is shown as
 * a link and anything else as copyable text. The button listeners capture the chosen type, and
 * both login requests share the loading dialog that each callback's onFinish dismisses.
 */
package com.norrizo.home

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding.QrCodeResultBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.bean.CodeMsg
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.stringExtra
import com.norrizo.comm.showToast
import com.norrizo.comm.showToastRes
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.http.HttpUtil
import http.HttpCallback
import util.ApiConfig
import util.UserPrefs
import com.norrizo.comm.goToController

class QRCodeResultActivity : BaseActivity() {
    private val binding by lazy {
        // Inflates through the binding's static inflate(LayoutInflater) and uses its root as content view
        val viewBinding = QrCodeResultBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as QrCodeResultBinding
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun needsEventBus(): Boolean = false

    /**
     * Sent as soon as a login code is scanned; the page closes only when the server answers code
     * 0, after showing its message.
     */
    private fun confirmQrLogin(token: String) {
        showLoadingDialog()
        HttpUtil.confirmQrLogin(token, object : HttpCallback<CodeMsg>(this) {
            override fun onSuccess2(t: CodeMsg) {
                if (t.code == 0) {
                    this@QRCodeResultActivity.showToast(t.message)
                    finish()
                }
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * login true approves and false declines; only an approval shows the server message, and then
     * the page closes only on code 1. A decline's response is not used because the cancel button
     * closes the page itself.
     */
    private fun submitQrLogin(login: Boolean, token: String) {
        showLoadingDialog()
        HttpUtil.submitQrLogin(login, token, object : HttpCallback<CodeMsg>(this) {
            override fun onSuccess2(t: CodeMsg) {
                if (login) {
                    this@QRCodeResultActivity.showToast(t.message)
                    if (t.code == 1) {
                        finish()
                    }
                }
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }



    override fun initPage(savedInstanceState: Bundle?) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val intent = getIntent()
        val result = intent.stringExtra("result")
        val url = Uri.parse(result)
        // 0: QR login, 1: web link, -1: plain text to copy
        var type = -1
        val path = url.path
        if (url.scheme == "norrizo" && url.host == "scan" && path != null && path.endsWith("login")) {
            initToolbarTitleRes(
                R.string.btn_qr_login,
                binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
            type = 0
            val token = url.getQueryParameter("token")
            // A missing token is sent as an empty string.
            confirmQrLogin(token ?: "")
            binding.content.text = getString(R.string.me_qr_login)
            binding.qrLogo.setVisibility(View.VISIBLE)
        } else if (url.scheme == "norrizo" && url.host == "pay") {
            // Marks the payment as coming from a scan before routing the link and closing this
            // page.
            UserPrefs.putString2("orderPayFrom", "qr_scan")
            goToController(result, Uri.parse(result), this)
            finish()
        } else if (result.startsWith(ApiConfig.baseUrl())) {
            startActivityWithExtra(WebActivity::class.java, "url", result)
            finish()
        } else if (result.startsWith("http")) {
            initToolbarTitleRes(
                R.string.title_qr,
                binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
            type = 1
            binding.content.setTextColor(this.getColorCompat(R.color.theme_color))
            binding.content.text = result
            binding.qrLogo.setVisibility(View.GONE)
        } else {
            initToolbarTitleRes(
                R.string.title_qr,
                binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
            binding.content.text = result
            binding.qrLogo.setVisibility(View.GONE)
        }
        when (type) {
            0 -> {
                binding.btnOK.text = getString(R.string.btn_login_pc)
                binding.btnCancel.text = getString(R.string.btn_login_cancel)
            }
            1 -> binding.btnOK.text = getString(R.string.btn_qr_link)
            else -> binding.btnOK.text = getString(R.string.btn_qr_copy)
        }
        // Each branch uses the type and url captured above, so the button acts on the same
        // classification made when the page opened.
        binding.btnOK.setOnClickListener {
            when (type) {
                0 -> {
                    val token = url.getQueryParameter("token")
                    submitQrLogin(true, if (token != null)  token else "")
                }
                1 -> startActivityWithExtra(WebActivity::class.java, "url", result)
                else -> {
                    // Copied as plain text with a null label.
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(null, result)
                    )
                    showToastRes(R.string.msg_copy)
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            // Only a login code is declined on the server; every type then closes the page.
            if (type == 0) {
                val token = url.getQueryParameter("token")
                submitQrLogin(false, if (token != null) token else "")
            }
            finish()
        }
    }

}
