/*
 * Runs the sign-in screen: account and password login, links to registration and password reset, a
 * one-tap login for a previous user, and third-party options. Clicking login validates the fields
 * and then either starts a captcha, whose result comes back through onCaptchaVerified, or calls
 * loginWithPassword directly. Both paths pass loginVerify, which comes from the launch intent and
 * is replaced in onNewIntent. A deep-link URI, on launch or on a new intent, stores a "from"
 * tracking value under "orderPayFrom", falling back to "webPush", and is then handed to
 * goToController.
 */
package com.norrizo.me

import com.norrizo.comm.umEvent
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Toast
import base.SocialLoginActivity
import com.gyf.immersionbar.ImmersionBar
import com.norrizo.R
import com.norrizo.bean.User
import com.norrizo.comm.stringExtra
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setGone
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.home.MainActivity
import com.norrizo.http.HttpUtil
import dialog.KeyboardUtil
import http.HttpCallback
import java.util.ArrayList
import util.NetworkUtils
import util.UserPrefs
import com.norrizo.comm.goToController
import dialog.SimpleTextWatcher

class LoginActivity : SocialLoginActivity() {
    private val binding by lazy(LoginBindingInflater(this))

    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("Login")
        if(UserPrefs.isNightMode()){
            // In night mode this image is hidden.
            binding.imageView.setGone()
        }

        val title = getString(R.string.btn_login)
        initToolbarIcon(title, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle, R.mipmap.back_black)
        // Read before any click can use it; onNewIntent overwrites it.
        loginVerify = intent.stringExtra("login_verify")
        // An already signed-in user is sent to the main screen, but the remaining setup below
        // still runs before finish takes effect.
        if (UserPrefs.isLoggedIn()) {
            startActivity(MainActivity::class.java)
            finish()
        }

        binding.loginBtn.setOnClickListener {
            KeyboardUtil.hideKeyboard(this@LoginActivity)
            umEvent(this, "login")
            // validateInput shows its own toast; isRequesting stops a second login while one is
            // running.
            if (!validateInput() || isRequesting()) return@setOnClickListener
            this@LoginActivity.logAnalyticsEvent("Login_LoginSubmit")
            // With a captcha client the login is deferred until onCaptchaVerified supplies the
            // captcha result.
            if (captchaClient != null) {
                captchaClient?.verifyWithCaptcha()
            } else {
                // The account is trimmed but the password is sent exactly as typed.
                loginWithPassword(binding.account.text.toString().trim(), binding.pwd.text.toString(), loginVerify, null)
            }
        }

        binding.registerBtn.setOnClickListener {
            this@LoginActivity.logAnalyticsEvent("Login_NoAccount_Register")
            KeyboardUtil.hideKeyboard(this@LoginActivity)
            umEvent(this@LoginActivity, "register")
            // Passes this screen's extras on, so launch data reaches registration.
            startActivityWithBundle(RegisterEmailActivity::class.java, intent.extras)
        }
        binding.forgetPwd.setOnClickListener {
            this@LoginActivity.logAnalyticsEvent("Login_ForgetPassword")
            umEvent(this@LoginActivity, "getpwd")
            KeyboardUtil.hideKeyboard(this@LoginActivity)
            startActivity(ForgetPwdActivity::class.java)
        }
        binding.oldLogin.setOnClickListener {
            loginAsGuest()
        }
        bindAgreementViews()
        loadOldLogin()
        binding.account.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // s?.toString() is null only when s is null, so the button updates on every real
                // edit.
                if (s?.toString() != null) {
                    updateLoginButton()
                }
            }
        })
        binding.pwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (s?.toString() != null) {
                    updateLoginButton()
                }
            }
        })

        intent?.let {
            val uri = it.data
            if (uri != null) {
                try{

                    val trackingCode = uri.getQueryParameter("from")
                    // A missing or empty "from" and any exception while parsing both record
                    // "webPush".
                    if(trackingCode.isNullOrEmpty()){
                        UserPrefs.putString2("orderPayFrom","webPush")
                    }else {
                        UserPrefs.putString2("orderPayFrom",trackingCode)
                    }

                }catch (e:Exception){
                    UserPrefs.putString2("orderPayFrom","webPush")
                }
                val url = uri.toString()
                goToController(url, uri, this)
            }
        }


        try {
            // The status bar font is dark only in guest mode; a failure is printed and ignored.
            ImmersionBar.with(this).statusBarDarkFont(isGuestMode()).init()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        loadOtherAuthOptions(binding.otherLoginLayout)
    }

    override fun onBackPrepared() {
        super.onBackPrepared()
        KeyboardUtil.hideKeyboard(this@LoginActivity)
    }

    private var loginVerify = ""
    /**
     * The captcha result is the last argument, which the direct path sends as null.
     */
    override fun onCaptchaVerified(result: String?) {
        loginWithPassword(binding.account.text.toString().trim(), binding.pwd.text.toString(), loginVerify, result)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent resets the value to an empty string.
        loginVerify = intent?.let { it.stringExtra("login_verify") } ?: ""
        intent?.let {
            val uri = it.data
            if (uri != null) {
                try{

                    val trackingCode = uri.getQueryParameter("from")
                    if(trackingCode.isNullOrEmpty()){
                        UserPrefs.putString2("orderPayFrom","webPush")
                    }else {
                        UserPrefs.putString2("orderPayFrom",trackingCode)
                    }

                }catch (e:Exception){
                    UserPrefs.putString2("orderPayFrom","webPush")
                }

                goToController(it.data.toString(), uri, this)
            }
        }
    }

    private fun updateLoginButton() {
        // Both fields are trimmed here, so a password of only spaces shows the weak style, while
        // validateInput checks the password untrimmed.
        if (binding.account.text.toString().trim() == "" || binding.pwd.text.toString().trim() == "") {
            binding.loginBtn.setBackgroundResource(R.drawable.btn_them_weak)
        } else {
            binding.loginBtn.setBackgroundResource(R.drawable.btn_them)
        }
    }

    private fun validateInput(): Boolean {
        if (binding.account.text.toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.msg_empty_account, Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.pwd.text.isNullOrEmpty()) {
            Toast.makeText(this, R.string.msg_empty_pwd, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun loadOldLogin() {
        // Skipped entirely without network, so the previous-user row is not shown.
        if (!NetworkUtils.checkNetwork(this)) return
        HttpUtil.oldLoginUsers(object : HttpCallback<ArrayList<User>>(this) {

            override fun onPage(list: ArrayList<User>, hasNext: Boolean) {
                // Only the first returned user is shown, and an empty list leaves the row as it
                // was.
                if (list.size > 0) {
                    loadImage(list[0].avatar, binding.avatar)
                    binding.name.text = list[0].nickname
                    binding.oldLogin.visibility = View.VISIBLE
                }
            }

        })
    }


}
