/*
 * Drives an account-creation screen that registers by email or by phone, using a verification code
 * and a password. A single phoneMode flag selects the mode. updateLayout redraws the title, hint,
 * input type and country row from that flag, and refills the account field from savedPhone or
 * savedEmail, which a text watcher keeps current so each mode's entry survives toggling. The
 * register button runs validateInput before bindPersonalAccount. The code button goes through
 * captchaClient when one exists, and its result comes back via onCaptchaVerified. Country picks
 * arrive as CountryEvent on the main thread and are filtered by countryTag.
 */
package com.norrizo.me

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.binding.CreateAccountBinding
import com.norrizo.R
import com.norrizo.bean.AuthMethod
import com.norrizo.comm.stringExtra
import com.norrizo.comm.show2
import com.norrizo.comm.showToastRes
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.CountryEvent
import http.HttpCallback
import com.norrizo.http.HttpUtil
import base.SocialLoginActivity
import dialog.KeyboardUtil
import dialog.SimpleTextWatcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateAccountActivity : SocialLoginActivity(){//第三方登录-创建新帐号
    // Inflates the binding through its static inflate(LayoutInflater) and sets it as content view
    private val binding2 by lazy {
        val binding = CreateAccountBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as CreateAccountBinding
        setContentView(binding.root)
        binding
    }
    private var phoneMode = false
    private var savedPhone = ""
    private var savedEmail = ""
    /**
     * Sent as the "tag" extra to CountryActivity and compared in onMessageEvent, so only country
     * events carrying this value update this screen's country text.
     */
    private val countryTag = 13

    private fun updateLayout(){
        if (phoneMode) {
            binding2.msgTitle.text = getText(R.string.register_phone)
            binding2.otherRegister.text = getText(R.string.register_email)
            binding2.countryLayout.visibility = View.VISIBLE
            binding2.account.hint = getText(R.string.hint_input_phone)
            binding2.account.inputType = InputType.TYPE_CLASS_PHONE
            // phoneMode is already switched before this runs, so the watcher fired by setText
            // writes back into the matching saved field rather than the other one.
            binding2.account.setText(savedPhone)
        } else {
            binding2.msgTitle.text = getText(R.string.register_email)
            binding2.otherRegister.text = getText(R.string.register_phone)
            binding2.countryLayout.visibility = View.GONE
            binding2.account.hint = getText(R.string.hint_input_email)
            binding2.account.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            binding2.account.setText(savedEmail)
        }
    }

    override fun initPage(savedInstanceState: Bundle?){
        initToolbarTitleRes(R.string.msg_create_account,binding2.tooBarLayout.iconBack,binding2.tooBarLayout.iconRight,binding2.tooBarLayout.toolBarTitle)
        setLoginType("bind")
        // The third-party auth row is made visible only when the thirdAuth extra is empty;
        // otherwise its visibility is left unchanged.
        if(TextUtils.isEmpty(intent.stringExtra("thirdAuth")))
            binding2.thirdAuthLayout.visibility = View.VISIBLE
        bindCodeView(binding2.account,binding2.getCode)
        // Runs before the text watcher is attached, so filling the field here does not write to
        // savedEmail.
        updateLayout()
        binding2.account.addTextChangedListener(object: SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(phoneMode)
                    // The trimmed text is stored, so toggling back restores the entry without
                    // surrounding spaces.
                    savedPhone = s.toString().trim()
                else
                    savedEmail = s.toString().trim()
            }
        })
        binding2.registerBtn.setOnClickListener {
            KeyboardUtil.hideKeyboard(this)
            // Validation runs first and may show a toast. isRequesting then keeps a second bind
            // call from starting while one is pending.
            if(validateInput() && !isRequesting){
                // Email mode passes an empty country value, so any text in the country view is
                // ignored.
                bindPersonalAccount(if(phoneMode) binding2.country.text.toString() else "",
                    binding2.account.text.toString().trim(),
                    binding2.pwd.text.toString(),binding2.code.text.toString(),captchaToken)
            }
        }
        binding2.otherRegister.setOnClickListener {
            KeyboardUtil.hideKeyboard(this)
            phoneMode = !phoneMode
            updateLayout()
        }
        binding2.getCode.setOnClickListener {
            KeyboardUtil.hideKeyboard(this)
            // Only the raw length is checked, so whitespace-only input still proceeds. An empty
            // field does nothing and shows no toast.
            if(binding2.account.text.isNotEmpty()) {
                if (captchaClient != null)
                    captchaClient?.verifyWithCaptcha()
                else
                    sendVerificationCode("1", binding2.account.text.toString().trim(), binding2.country.text.toString(), null)
            }
        }
        binding2.countryLayout.setOnClickListener {
            KeyboardUtil.hideKeyboard(this)
            val bundle = Bundle()
            bundle.putInt("tag", countryTag)
            startActivityWithBundle(CountryActivity::class.java,bundle)
        }

        HttpUtil.authMethods(object: HttpCallback<Any?>() {
            override fun onSuccess2(data: Any?) {
                var phoneAuth = false
                (data as ArrayList<AuthMethod>).forEach lit@ {
                    if(it.type == "mobile"){
                        phoneAuth = true
                        return@lit
                    }
                }
                if(phoneAuth) binding2.otherRegister.show2()
            }
        })
    }

    override fun onCaptchaVerified(validate: String?) {
        // validate is the captcha result, forwarded in place of the null that is sent when no
        // captcha client exists.
        sendVerificationCode("1", binding2.account.text.toString().trim(), binding2.country.text.toString(),validate)
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast: account
     * present, email format (email mode only), code, password present, length at least 6, then
     * equality with pwd2. For example, "abc12" fails at the length check even if pwd2 differs.
     */
    private fun validateInput():Boolean{
        if(binding2.account.text.toString().trim().isEmpty()){
            if(phoneMode)
                showToastRes(R.string.msg_empty_phone)
            else
                showToastRes(R.string.msg_empty_email)
            return false
        }
        if(!phoneMode && !Regex("^[a-zA-Z0-9!#\$%&'*+\\\\/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+\\\\/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\$")
                .matches(binding2.account.text.toString())) {
            showToastRes(R.string.msg_regex_email)
            return false
        }
        if(binding2.code.text.isNullOrEmpty()){
            showToastRes(R.string.msg_empty_code)
            return false
        }
        if(binding2.pwd.text.isNullOrEmpty()){
            showToastRes(R.string.msg_empty_pwd)
            return false
        }
        if(binding2.pwd.text.toString().length<6){
            showToastRes(R.string.msg_pwd_length)
            return false
        }
        if(binding2.pwd.text.toString() != binding2.pwd2.text.toString()) {
            showToastRes(R.string.msg_compare_pwd)
            return false
        }

        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CountryEvent) {
        if (event.tag == countryTag)
            binding2.country.text = event.intl
    }
}
