/*
 * Redeems a typed card code. The submit button passes the trimmed text to submitExchange, which
 * checks the network, shows a loading dialog and sends the code through HttpUtil.exchangeCard. The
 * callback logs a success or failure analytics event, then either shows a dialog that finishes the
 * activity or shows a toast with the error. onFinish clears the loading state.
 */
package com.norrizo.me

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.CardBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Success
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.showToast
import com.norrizo.http.HttpUtil
import dialog.DialogHelper
import http.HttpCallback
import util.NetworkUtils

class CardActivity : BaseActivity() {
    override fun needsEventBus(): Boolean = false

    // Inflates the view binding reflectively and sets it as the content view
    private val binding by lazy {
        val binding = CardBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as CardBinding
        setContentView(binding.root)
        binding
    }

    /**
     * This flag is set before a request and cleared in onFinish. The click handler ignores taps
     * while it is true, so one code cannot be submitted twice at once.
     */
    private var submitting = false
    private fun submitExchange(text: String) {
        if (NetworkUtils.checkNetwork(this)) {
            submitting = true
            showLoadingDialog()
            HttpUtil.exchangeCard(text, object : HttpCallback<Success>(this) {

                // Marks that onSuccess2 ran. onFinish then logs a failure event only for requests
                // that never delivered a result, so a result already logged by handleResult is not
                // logged twice.
                private var handled = false

                override fun onSuccess2(t: Success) {
                    handled = true
                    handleResult(t)
                }

                private fun handleResult(t: Success) {
                    if (t.success == 1) {
                        logAnalyticsEvent("My_MemberExchange_Success")
                        val context = this@CardActivity
                        DialogHelper.showStartCardDialog(this@CardActivity, object : DialogHelper.ItemSelectListener {
                            override fun onItemSelected(selectedIndex: Int) {
                                context.finish()
                            }
                        })
                    } else {
                        logAnalyticsEvent("My_MemberExchange_Failure")
                        this@CardActivity.showToast(t.error.toString())
                    }
                }

                override fun onFinish() {
                    if (!handled) logAnalyticsEvent("My_MemberExchange_Failure")
                    submitting = false
                    dismissLoadingDialog()
                }
            })
        } else {
            // With no network the request is never sent, so the flag and the loading dialog are
            // reset here.
            submitting = false
            dismissLoadingDialog()
        }

    }

    override fun initPage(savedInstanceState: Bundle?) {
        logScreenView("My_MemberExchange")
        initToolbarTitleRes(R.string.title_card_dh, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        binding.cardSubmit.setOnClickListener {
            val text = binding.cardContent.text.toString().trim()
            if (text.isNotEmpty() && !submitting) {
                submitExchange(text)
            }
        }
    }
}
