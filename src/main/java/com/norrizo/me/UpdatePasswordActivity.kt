/*
 * Lets the user change their password by typing the old password, a new one and a confirmation.
 * Each text watcher copies its field into a property and calls updateSubmitState, which enables
 * submit and switches the button background only when all three are non-empty. A submit click
 * checks the new password's length and then its match with the confirmation before calling
 * changePassword. On success an event is logged and the activity finishes.
 */
package com.norrizo.me

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.UpdatePasswordBinding as ActivityUpdatePasswordBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.showToastRes
import com.norrizo.http.HttpUtil
import dialog.SimpleTextWatcher
import http.HttpCallback

class UpdatePasswordActivity : BaseActivity() {

    // Inflates the view binding reflectively and sets its root as the content view
    private val binding by lazy {
        val inflated = ActivityUpdatePasswordBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityUpdatePasswordBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * Reflects whether all three fields are non-empty; clicks are ignored while it is false, and
     * the button then shows the gray background.
     */
    private var isSubmitEnabled = false

    /**
     * These three values are kept in sync by the text watchers and hold the raw, untrimmed text.
     */
    var oldPassword = ""
    var newPassword = ""
    var confirmPassword = ""

    override fun needsEventBus(): Boolean {
        return false
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // The screen view is logged only when the launching intent supplies a non-empty
        // "screenName".
        var screenName = intent.stringExtra("screenName")
        if (screenName.isNotEmpty()) {
            this.logScreenView(screenName)
        }
        initToolbarTitleRes(R.string.me_change_pwd,binding.tooBarLayout.iconBack,binding.tooBarLayout.iconRight,binding.tooBarLayout.toolBarTitle)

        binding.oldPwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                oldPassword = s.toString()
                updateSubmitState()
            }
        })

        binding.newPwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                newPassword = s.toString()
                updateSubmitState()
            }
        })

        binding.newPwdRe.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                confirmPassword = s.toString()
                updateSubmitState()
            }
        })

        binding.submit.setOnClickListener {
            if (isSubmitEnabled) {
                // The length is checked before the match. Example: new "abc12" (5 characters)
                // shows the length message even if the confirmation matches, while "abc123" with
                // confirmation "abc124" shows the mismatch message. The old password is only
                // required to be non-empty.
                if (newPassword.length < 6) {
                    this.showToastRes(R.string.msg_pwd_length)
                } else if (newPassword == confirmPassword) {
                    submitPasswordChange(oldPassword, newPassword)
                } else {
                    this.showToastRes(R.string.msg_compare_pwd)
                }
            }
        }
    }

    /**
     * Called after every text change in any of the three fields, so the button state always
     * follows the current input.
     */
    fun updateSubmitState() {
        if (oldPassword.isNotEmpty() && newPassword.isNotEmpty() && confirmPassword.isNotEmpty()) {
            isSubmitEnabled = true
            binding.submit.setBackgroundResource(R.drawable.btn)
        } else {
            isSubmitEnabled = false
            binding.submit.setBackgroundResource(R.drawable.btn_gray)
        }
    }

    private fun submitPasswordChange(oldPwd:String, newPwd:String) {
        showLoadingDialog()

        // onFinish closes the loading dialog opened above; on success the activity logs the event
        // and closes itself.
        HttpUtil.changePassword(oldPwd, newPwd,
                object : HttpCallback<String>(this@UpdatePasswordActivity) {

                    override fun onFinish() {
                        dismissLoadingDialog()
                    }

                    override fun onSuccess2(t: String) {
                        this@UpdatePasswordActivity.logAnalyticsEvent("My_ChangePassword_Success")
                        this@UpdatePasswordActivity.finish()
                    }

                })
    }

}
