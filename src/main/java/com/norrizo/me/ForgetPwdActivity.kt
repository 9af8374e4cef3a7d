/*
 * Drives a password-reset screen: the user enters an account, requests a verification code, then
 * submits the code with a new password. A code request goes straight to sendVerificationCode, or,
 * when a captcha client exists, through a captcha whose response arrives in onCaptchaVerified and
 * is sent along with the request. The three text fields share one watcher that restyles the submit
 * button, and submitting runs validateInput before resetPassword. The binding is inflated and set
 * as content on first access, so initPage's first touch of binding4 builds the view.
 */
package com.norrizo.me

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import com.norrizo.R
import app.binding.ForgetPwdBinding
import base.SocialLoginActivity
import com.norrizo.comm.showToastRes
import com.norrizo.comm.setGone
import com.norrizo.comm.startActivity
import dialog.KeyboardUtil
import util.UserPrefs
import dialog.SimpleTextWatcher

/***
 *  忘記密碼
 * */
class ForgetPwdActivity : SocialLoginActivity() {
    /**
     * Inflates ForgetPwdBinding through reflection and calls setContentView inside the lazy block,
     * so the layout is attached only once, on the first read of this property.
     */
    private val binding4 by lazy {
        val inflate = ForgetPwdBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        )
        val binding = inflate.invoke(
            null,
            layoutInflater
        ) as ForgetPwdBinding
        setContentView(binding.root)
        binding
    }

    /**
     * Uses the full-strength background only when all three fields are non-blank after trimming;
     * for example account "a", password " ", code "1" still gives the weak background.
     */
    private fun updateSubmitButtonBackground() {
        if (binding4.account.text.toString().trim() != "" &&
            binding4.pwd.text.toString().trim() != "" &&
            binding4.code.text.toString().trim() != ""
        ) {
            binding4.submitBtn.setBackgroundResource(R.drawable.btn_them)
        } else {
            binding4.submitBtn.setBackgroundResource(R.drawable.btn_them_weak)
        }
    }

    /**
     * Checks run in a fixed order: account, code, empty password, then password length. The first
     * one that fails shows its toast and stops the rest.
     */
    private fun validateInput(): Boolean {
        if (binding4.account.text.toString().trim().isEmpty()) {
            this.showToastRes(R.string.msg_empty_account)
            return false
        }

        if (binding4.code.text.isNullOrEmpty()) {
            this.showToastRes(R.string.msg_empty_code)
            return false
        }

        if (binding4.pwd.text.isNullOrEmpty()) {
            this.showToastRes(R.string.msg_empty_pwd)
            return false
        }

        if (binding4.pwd.text.toString().length < 6) {
            this.showToastRes(R.string.msg_pwd_length)
            return false
        }
        return true
    }

    override fun initPage(savedInstanceState: Bundle?) {
        if (UserPrefs.isNightMode()) binding4.imageView.setGone()
        val title = getString(R.string.btn_forget_pwd)
        initToolbarIcon(
            title,
            binding4.tooBarLayout.iconBack,
            binding4.tooBarLayout.iconRight,
            binding4.tooBarLayout.toolBarTitle,
            R.mipmap.back_black
        )

        // Hands the account field and the get-code button to bindCodeView from the base class.
        bindCodeView(binding4.account, binding4.getCode)

        binding4.submitBtn.setOnClickListener {
            KeyboardUtil.hideKeyboard(this@ForgetPwdActivity)
            // Validation runs before the busy check, so a click made during a request with bad
            // input still shows a toast.
            if (!validateInput()) return@setOnClickListener
            // Skips the click while isRequesting() reports true, which keeps repeated taps from
            // starting another reset request.
            if (isRequesting()) return@setOnClickListener
            resetPassword(
                binding4.account.text.toString(),
                binding4.pwd.text.toString(),
                binding4.code.text.toString(),
                "",
                getCaptchaToken()
            )
        }

        binding4.getCode.setOnClickListener {
            KeyboardUtil.hideKeyboard(this@ForgetPwdActivity)
            // This check looks at the raw text, while the request below sends the trimmed account.
            if (binding4.account.text.isEmpty()) {
                return@setOnClickListener
            }
            // With a captcha client, the code request waits for onCaptchaVerified; without one, it
            // is sent at once with a null captcha response.
            if (getCaptchaClient() != null) {
                getCaptchaClient()?.verifyWithCaptcha()
            } else {
                sendVerificationCode("2", binding4.account.text.toString().trim(), "", null)
            }
        }


        binding4.phoneRegister.setOnClickListener {
            KeyboardUtil.hideKeyboard(this@ForgetPwdActivity)
            startActivity(RegisterPhoneActivity::class.java)
            // finish() closes this screen after opening the other one, so pressing back does not
            // return here.
            finish()
        }
        binding4.loginBtn.setOnClickListener {
            KeyboardUtil.hideKeyboard(this@ForgetPwdActivity)
            startActivity(LoginActivity::class.java)
            finish()
        }

        // One watcher instance is shared by the account, password and code fields; an edit to any
        // one of them rechecks all three.
        val textWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                s?.toString()?.let {
                    updateSubmitButtonBackground()
                }
            }
        }

        binding4.account.addTextChangedListener(textWatcher)
        binding4.pwd.addTextChangedListener(textWatcher)
        binding4.code.addTextChangedListener(textWatcher)
    }

    /**
     * Sends the same request as the no-captcha path in the get-code handler, but passes the
     * captcha response token as the last argument.
     */
    override fun onCaptchaVerified(gRecaptchaResponse: String?) {
        sendVerificationCode(
            "2",
            binding4.account.text.toString().trim(),
            "",
            gRecaptchaResponse
        )
    }


}
