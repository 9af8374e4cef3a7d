/*
 * Runs a phone-number sign-up screen on top of SocialLoginActivity, like the email screen but with
 * a country field. That field is filled from CountryActivity, started with tag 11, whose choice
 * returns as a CountryEvent handled by onMessageEvent, which accepts only events carrying the same
 * tag. The code request, the captcha callback and the submit each read the field and send an empty
 * string while it still shows the me_country placeholder. Submitting checks the privacy box,
 * validateInput and isRequesting in turn before registerAccount.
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
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.CountryEvent
import app.binding.RegisterPhoneBinding
import org.greenrobot.eventbus.Subscribe
import dialog.KeyboardUtil
import org.greenrobot.eventbus.ThreadMode
import util.AnalyticsUtils
import util.UserPrefs
import dialog.SimpleTextWatcher

class RegisterPhoneActivity : SocialLoginActivity() {

    // Inflates the binding through its static inflate(LayoutInflater) and sets it as content view
    private val binding: RegisterPhoneBinding by lazy {
        val binding = RegisterPhoneBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as RegisterPhoneBinding
        setContentView(binding.root)
        binding
    }
    /**
     * Put into the Bundle for CountryActivity and compared in onMessageEvent; the two must stay
     * equal or the chosen country is never shown.
     */
    private val countryTag = 11

    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("Register")
        if (UserPrefs.isNightMode()) {
            binding.imageView.setGone()
        }
        initToolbarIcon(getString(R.string.btn_register), binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle, R.mipmap.back_black)
        // A null from the safe cast leaves the email link as the layout defines it; a list without
        // an "email" entry hides it.
        val methods = intent.getSerializableExtra("authMethods") as? ArrayList<AuthMethod>
        if (methods != null) {
            val emailMethod = methods.find { it.type == "email" }
            if (emailMethod != null) {
                binding.emailRegister.show2()
            } else {
                binding.emailRegister.setGone()
            }
        }
        setLoginType("register")
        bindCodeView(binding.account, binding.getCode)

        // Read once here and captured by the register click lambda, which hands it to
        // onRegisterClick on every tap.
        val loginVerify = intent.stringExtra("login_verify")
        binding.loginBtn.setOnClickListener { onLoginClick(it) }
        initAgreementLayout(binding.privacyViewContainer)
        binding.registerBtn.setOnClickListener { onRegisterClick(loginVerify, it) }
        binding.emailRegister.setOnClickListener { onEmailRegisterClick(it) }
        binding.getCode.setOnClickListener { onGetCodeClick(it) }
        binding.countryLayout.setOnClickListener { onCountryClick(it) }

        bindAgreementViews()

        // Each watcher re-runs updateRegisterButton, so the background tracks all three fields
        // while typing; only a null Editable skips it.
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
        // A failure is printed and swallowed so setup continues to loadOtherAuthOptions.
        try {
            ImmersionBar.with(this).statusBarDarkFont(isGuestMode).init()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadOtherAuthOptions(binding.otherLoginLayout)
    }

    private fun updateRegisterButton() {
        // Trimmed checks mean spaces-only input counts as empty; only the background changes, and
        // submit still validates separately.
        if (binding.account.text.toString().trim() != "" && binding.code.text.toString().trim() != "" && binding.pwd.text.toString().trim() != "") {
            binding.registerBtn.setBackgroundResource(R.drawable.btn_them)
        } else {
            binding.registerBtn.setBackgroundResource(R.drawable.btn_them_weak)
        }
    }

    private fun onRegisterClick(loginVerify: String, v: View) {
        KeyboardUtil.hideKeyboard(this@RegisterPhoneActivity)
        // A null privacyBinding or checkBox does not block; only an existing unchecked box shows
        // the dialog and returns.
        if (privacyBinding?.checkBox?.isChecked == false) {
            showPrivacyDialog()
            return
        }
        if (validateInput()) {
            // Checked after validation, so invalid input still toasts during a pending request,
            // while a valid repeat tap is ignored.
            if (isRequesting) return
            this.logAnalyticsEvent("Register_Phone_Submit")
            AnalyticsUtils.logAnalyticsEvent(this, "register_submit")

            // The me_country placeholder is sent as empty, as in onGetCodeClick and
            // onCaptchaVerified. The code is sent untrimmed here.
            var countryInfo = binding.country.text.toString()
            if (countryInfo == getString(R.string.me_country)) {
                countryInfo = ""
            }
            AnalyticsUtils.logAnalyticsEvent(this, "register_phone")
            // The account is trimmed and the password is passed untrimmed.
            registerAccount(countryInfo, binding.account.text.toString().trim(), binding.pwd.text.toString(), binding.code.text.toString(), loginVerify, captchaToken)
        }
    }

    private fun onEmailRegisterClick(v: View) {
        KeyboardUtil.hideKeyboard(this@RegisterPhoneActivity)
        // The email screen receives the same extras, including authMethods and login_verify;
        // finish drops this screen from the back stack.
        this.startActivityWithBundle(RegisterEmailActivity::class.java, intent.extras)
        finish()
    }

    private fun onLoginClick(view: View) {
        this.logAnalyticsEvent("Register_AccountExist_Login")
        KeyboardUtil.hideKeyboard(this@RegisterPhoneActivity)
        this.startActivityWithBundle(LoginActivity::class.java, intent.extras)
        finish()
    }

    private fun onGetCodeClick(v: View) {
        KeyboardUtil.hideKeyboard(this@RegisterPhoneActivity)
        // The length test uses the untrimmed text, while the number that is sent is trimmed.
        if (binding.account.text.length > 0) {
            AnalyticsUtils.logAnalyticsEvent(this@RegisterPhoneActivity, "register_getcode")
            // This countryInfo is used only on the direct path below; the captcha path computes it
            // again in onCaptchaVerified.
            var countryInfo = binding.country.text.toString()
            if (countryInfo == getString(R.string.me_country)) {
                countryInfo = ""
            }
            this.logAnalyticsEvent("Register_Phone_Captcha")
            // With a captchaClient, the request waits for onCaptchaVerified, which passes uuid;
            // without one, the code is requested at once with a null captcha argument.
            if (captchaClient != null) {
                //支持 验证->获取验证码
                captchaClient?.verifyWithCaptcha()
            } else {
                //直接 获取验证码
                sendVerificationCode("1", binding.account.text.toString().trim(), countryInfo, null)
            }
        }
    }

    private fun onCountryClick(v: View) {
        KeyboardUtil.hideKeyboard(this@RegisterPhoneActivity)
        // No result is read back from this start; the choice arrives later as a CountryEvent
        // carrying tag and intl.
        val b = Bundle()
        b.putInt("tag", countryTag)
        b.putBoolean("isArea", true)
        this@RegisterPhoneActivity.startActivityWithBundle(CountryActivity::class.java, b)
    }

    override fun onCaptchaVerified(uuid: String) {
        // The country is read again at callback time, so a change made between the tap and the
        // captcha success is used.
        var countryInfo = binding.country.text.toString()
        if (countryInfo == getString(R.string.me_country)) {
            countryInfo = ""
        }
        sendVerificationCode("1", binding.account.text.toString().trim(), countryInfo, uuid)
    }

    override fun onBackPrepared() {
        super.onBackPrepared()
        KeyboardUtil.hideKeyboard(this@RegisterPhoneActivity)
    }

    private fun validateInput(): Boolean {
        val phone = binding.account.text.toString().trim()
        if (phone.isNotEmpty()) {
            // Checks run phone, code, then password, stopping at the first empty one. Unlike the
            // email screen, there is no format check on the number and no minimum password length.
            if (!binding.code.text.isNullOrEmpty()) {
                if (!binding.pwd.text.isNullOrEmpty()) {
                    return true
                } else {
                    Toast.makeText(this, R.string.msg_empty_pwd, Toast.LENGTH_SHORT).show()
                    return false
                }
            } else {
                Toast.makeText(this, R.string.msg_empty_code, Toast.LENGTH_SHORT).show()
                return false
            }
        } else {
            Toast.makeText(this, R.string.msg_empty_phone, Toast.LENGTH_SHORT).show()
            return false
        }
    }

    /**
     * MAIN delivery runs the handler on the main thread, where setText on the view may be called;
     * events with any other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CountryEvent) {
        if (event.tag == countryTag) {
            binding.country.setText(event.intl)
        }
    }
}
