/*
 * Runs an email sign-up screen on top of SocialLoginActivity: initPage wires the layout, click
 * handlers and text watchers, and inherited helpers such as sendVerificationCode and
 * registerAccount do the requests. Asking for a code goes through captchaClient when one exists,
 * and its success comes back through onCaptchaVerified; otherwise the code is requested directly.
 * Submitting checks the privacy box, then validateInput, then isRequesting, and only then calls
 * registerAccount. Switching to the phone screen or to login forwards this intent's extras and
 * finishes this activity.
 */
package com.norrizo.me

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import base.SocialLoginActivity
import com.gyf.immersionbar.ImmersionBar
import com.norrizo.R
import com.norrizo.bean.AuthMethod
import com.norrizo.comm.stringExtra
import com.norrizo.comm.getTrimmedText
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setGone
import com.norrizo.comm.setOnClick
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import app.binding.RegisterEmailBinding
import dialog.KeyboardUtil
import util.AnalyticsUtils
import util.UserPrefs
import dialog.SimpleTextWatcher
import java.util.regex.Matcher
import java.util.regex.Pattern

class RegisterEmailActivity : SocialLoginActivity() {
    // Inflates the binding through its static inflate(LayoutInflater) and sets it as content view
    private val binding: RegisterEmailBinding by lazy {
        // Because setContentView runs inside the lazy block, the layout is attached only on the
        // first read of binding, which in initPage is the night-mode check or the toolbar setup.
        val binding = RegisterEmailBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as RegisterEmailBinding
        setContentView(binding.root)
        binding
    }
    /**
     * Starts empty and is replaced in initPage by the login_verify extra, then passed unchanged to
     * registerAccount.
     */
    private var loginVerify = ""
    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("Register")
        if (UserPrefs.isNightMode()) {
            binding.imageView.setGone()
        }
        initToolbarIcon(getString(R.string.btn_register), binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle, R.mipmap.back_black)
        setLoginType("register")
        // The safe cast gives null when the extra is absent or not an ArrayList, and then the
        // phone link keeps the visibility its layout gives it; a list with no "mobile" entry hides
        // it.
        val methods = intent.getSerializableExtra("authMethods") as? ArrayList<AuthMethod>
        if (methods != null) {
            val phoneMethod = methods.find { it.type == "mobile" }
            if (phoneMethod != null) {
                binding.phoneRegister.show2()
            } else {
                binding.phoneRegister.setGone()
            }
        }
        bindCodeView(binding.account, binding.getCode)
        loginVerify = intent.stringExtra("login_verify")
        binding.loginBtn.setOnClickListener { v: View -> onLoginClick(v) }
        initAgreementLayout(binding.privacyViewContainer)
        binding.getCode.setOnClickListener { v: View -> onGetCodeClick(v) }
        binding.registerBtn.setOnClick { onRegisterClick(it) }

        binding.phoneRegister.setOnClickListener { v: View -> onPhoneRegisterClick(v) }
        bindAgreementViews()
        // Each of the three watchers re-runs updateRegisterButton, so the button background
        // follows all three fields as the user types; only a null Editable skips the update.
        binding.account.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (s?.toString() != null) updateRegisterButton()
            }
        })
        binding.code.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (s?.toString() != null) updateRegisterButton()
            }
        })
        binding.pwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (s?.toString() != null) updateRegisterButton()
            }
        })
        // A failure here is printed and swallowed, so loadOtherAuthOptions still runs.
        try {
            ImmersionBar.with(this).statusBarDarkFont(isGuestMode).init()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadOtherAuthOptions(binding.otherLoginLayout)
    }

    private fun updateRegisterButton() {
        // Fields are trimmed, so one holding only spaces counts as empty and gives btn_them_weak.
        // Only the background changes; taps still reach onRegisterClick, which validates again.
        if (binding.account.text.toString().trim() != "" && binding.pwd.text.toString().trim() != "" && binding.code.text.toString().trim() != "")
            binding.registerBtn.setBackgroundResource(R.drawable.btn_them)
        else {
            binding.registerBtn.setBackgroundResource(R.drawable.btn_them_weak)
        }
    }

    override fun onCaptchaVerified(uuid: String) {
        // After the captcha passes, the code is requested with type "1", the trimmed email, an
        // empty country argument and captchaToken.
        sendVerificationCode("1", binding.account.text.toString().trim(), "", captchaToken)
    }

    override fun onBackPrepared() {
        super.onBackPrepared()
        KeyboardUtil.hideKeyboard(this@RegisterEmailActivity)
    }

    private fun onRegisterClick(v: View) {

        KeyboardUtil.hideKeyboard(this@RegisterEmailActivity)

        // The "== false" test lets a null privacyBinding or checkBox through; only a box that
        // exists and is unchecked shows the dialog and stops the submit.
        if (privacyBinding?.checkBox?.isChecked == false) {
            showPrivacyDialog()
            return
        }

        if (validateInput()) {
            // isRequesting is tested after validation, so bad input still shows its toast during a
            // pending request, while a valid repeat tap does nothing.
            if (isRequesting) return
            this.logAnalyticsEvent("Register_Email_Submit")
            AnalyticsUtils.logAnalyticsEvent(this, "register_submit")
            AnalyticsUtils.logAnalyticsEvent(this, "register_email")
            val username = binding.account.text.toString().trim()
            // The password is sent untrimmed, so leading and trailing spaces stay part of it.
            val password = binding.pwd.text.toString()
            val verifyCode = binding.code.getTrimmedText()
            registerAccount("", username, password, verifyCode, loginVerify, captchaToken)
        }
    }

    private fun onPhoneRegisterClick(v: View) {
        KeyboardUtil.hideKeyboard(this@RegisterEmailActivity)
        // Forwarding intent.extras gives the phone screen the same authMethods and login_verify;
        // finish keeps Back from returning here.
        this.startActivityWithBundle(RegisterPhoneActivity::class.java, intent.extras)
        finish()
    }

    private fun onLoginClick(view: View) {
        this.logAnalyticsEvent("Register_AccountExist_Login")
        KeyboardUtil.hideKeyboard(this@RegisterEmailActivity)
        this.startActivityWithBundle(LoginActivity::class.java, intent.extras)
        finish()
    }

    private fun onGetCodeClick(v: View) {
        KeyboardUtil.hideKeyboard(this@RegisterEmailActivity)
        // The length is tested on trimmed text, as the account is sent trimmed.
        if (binding.account.text.toString().trim().length > 0) {
            AnalyticsUtils.logAnalyticsEvent(this@RegisterEmailActivity, "register_getcode")
            this.logAnalyticsEvent("Register_Email_Captcha")
            if (captchaClient != null) {
                captchaClient?.verifyWithCaptcha()
            } else {
                sendVerificationCode("1", binding.account.text.toString().trim(), "", captchaToken)
            }
        }
    }

    private fun validateInput(): Boolean {
        val email = binding.account.text.toString().trim()
        if (email.isNotEmpty()) {
            val emailRule = "^[a-zA-Z0-9!#\$%&'*+\\\\/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+\\\\/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\$"
            val pattern: Pattern = Pattern.compile(emailRule)
            val matcher: Matcher = pattern.matcher(email)
            if (!matcher.matches()) {
                Toast.makeText(this, R.string.msg_regex_email, Toast.LENGTH_SHORT).show()
                return false
            }
            // The checks run email, code, then password, and the first failure toasts and returns
            // false, so only one message shows at a time.
            if (!binding.code.text.isNullOrEmpty()) {
                if (binding.pwd.text.isNullOrEmpty()) {
                    Toast.makeText(this, R.string.msg_empty_pwd, Toast.LENGTH_SHORT).show()
                    return false
                }
                // The length counts untrimmed characters, so five characters fail and six pass
                // even if some are spaces.
                if (binding.pwd.text.toString().length < 6) {
                    Toast.makeText(this, R.string.msg_pwd_length, Toast.LENGTH_SHORT).show()
                    return false
                }
                return true
            } else {
                Toast.makeText(this, R.string.msg_empty_code, Toast.LENGTH_SHORT).show()
                return false
            }
        } else {
            Toast.makeText(this, R.string.msg_empty_email, Toast.LENGTH_SHORT).show()
            return false
        }
    }
}
