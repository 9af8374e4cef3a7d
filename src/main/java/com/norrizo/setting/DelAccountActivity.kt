/*
 * Shows an account-deletion screen that enables its delete button only after a countdown. initPage
 * fetches a deletion notice and fills in the avatar, notice text and account rows. A timer
 * subscriber created with the activity does nothing until that fetch succeeds; it then counts the
 * button label down and finally attaches the click handler. Confirming in the dialog sends the
 * delete request, then a logout, clears stored user data, finishes the activity stack and opens
 * the start screen. Cancelling closes this screen, and onDestroy unsubscribes the timer.
 */
package com.norrizo.setting

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.UserDeleteNotify
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.home.StartActivity
import http.HttpCallback
import com.norrizo.http.HttpUtil
import app.binding.DelAccountActivityBinding
import app.binding.DelAccountItemBinding
import dialog.ActivityStack
import dialog.DialogHelper
import dialog.TimerUtil
import util.UserPrefs

class DelAccountActivity : BaseActivity() {
    private var notifyInfo: UserDeleteNotify? = null
    /**
     * Gates the countdown and is set only in onSuccess2, so if the notice fetch fails the button
     * label never changes and no click handler is attached.
     */
    private var dataLoaded = false

    /**
     * The lazy initializer also calls setContentView, so the first access to binding (in initPage)
     * is what installs the layout.
     */
    private val binding: DelAccountActivityBinding by lazy { DelAccountActivityBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * Seconds left before the button is enabled.
     */
    private var countdown = 60
    private val deleteBtnText by lazy { getString(R.string.del_account_btn) }
    override fun initPage(savedInstanceState: Bundle?) {
        logScreenView("deleteAccount")
        initToolbarTitleRes(
            R.string.del_account, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle
        )
        showLoadingDialog()
        HttpUtil.getUserDeleteNotify(object : HttpCallback<UserDeleteNotify>() {
            override fun onSuccess2(t: UserDeleteNotify) {
                notifyInfo = t

                dataLoaded = true
                binding.delAccountScrollView.show2()
                binding.delAccountTips.show2()
                binding.delAccountBtn.show2()
                // An empty stored local_avatar falls back to the bundled default avatar image.
                if (UserPrefs.getString2("local_avatar").isEmpty()){

                    Glide.with(this@DelAccountActivity)
                        .load(R.mipmap.avatar)
                        .into(binding.avatarDel)
                }else{
                    Glide.with(this@DelAccountActivity)
                        .load(UserPrefs.getString2("local_avatar"))
                        .into(binding.avatarDel)
                }
                binding.notifyView.text = notifyInfo?.notify ?: ""
                // Rows whose label or text is null or empty are skipped. Each kept row is inflated
                // with attachToRoot false and then added explicitly to itemsLayout.
                if (notifyInfo != null && notifyInfo?.account != null) {
                    for (item in notifyInfo?.account!!) {
                        if (item.label.isNullOrEmpty()) {
                            continue
                        }
                        if (item.text.isNullOrEmpty()) {
                            continue
                        }
                        val viewItemBinding =
                            DelAccountItemBinding.inflate(LayoutInflater.from(binding.itemsLayout.context), binding.itemsLayout,
                                false
                            )
                        binding.itemsLayout.addView(viewItemBinding.root)
                        viewItemBinding.itemLabel.text = "${item.label}:"
                        viewItemBinding.itemText.text = "${item.text ?: ""}"
                    }
                }

            }

            // Dismisses the loading dialog shown just before the request.
            override fun onFinish() {
                dismissLoadingDialog()
            }
        })

    }

    // Started on construction; only counts down once the notice has loaded
    private var timer: TimerUtil.TimerSubscriber<Long> = TimerUtil.startTimerMillis(1000L, object : TimerUtil.TimerSubscriber<Long>() {
        override fun onNext(t: Long) {
            if (dataLoaded) {
                // Example: once loaded, ticks show "(60)", "(59)" … "(0)" and leave countdown at
                // -1. The next tick takes this branch, so 61 labelled ticks come before the button
                // is enabled.
                if (countdown < 0) {
                    // Unsubscribing here means the enable branch runs once, so only one click
                    // listener is ever set.
                    unsubscribe()
                    binding.delAccountBtn.text = deleteBtnText
                    binding.delAccountBtn.setTextColor(Color.parseColor("#F8707A"))
                    binding.delAccountBtn.alpha = 1f
                    binding.delAccountBtn.setOnClickListener {
                        logAnalyticsEvent("deleteAccountBtn")
                        // The verify text from the notice is passed to the dialog, or an empty
                        // string if no notice was stored.
                        DialogHelper.instance.showDelAccountDialog(
                            this@DelAccountActivity,
                            notifyInfo?.verify ?: ""
                        ) { confirm ->
                            if (confirm == 1) {
                                logAnalyticsEvent("deleteAccountBtnOk")
                                // 点击了确认
                                showLoadingDialog()
                                HttpUtil.deleteAccount(object : HttpCallback<String>() {
                                    override fun onSuccess2(t: String) {
                                        // The logout result is ignored. Local user data is cleared
                                        // and every tracked activity is finished before
                                        // StartActivity is launched.
                                        HttpUtil.logout(object : HttpCallback<Any>() {})
                                        UserPrefs.clearUserData()
                                        ActivityStack.getInstance().finishAll()
                                        startActivity(StartActivity::class.java)
                                    }

                                    override fun onFinish() {
                                        dismissLoadingDialog()
                                    }
                                })
                            } else {
                                // 点击了取消
                                logAnalyticsEvent("deleteAccountBtnCancel")
                                // Cancelling the dialog closes the deletion screen rather than
                                // leaving it open.
                                finish()
                            }
                        }
                    }
                } else {
                    binding.delAccountBtn.text = deleteBtnText + "(" + countdown + ")"
                    countdown--
                }
            }
        }
    }) as TimerUtil.TimerSubscriber<Long>
    override fun onDestroy() {
        // Stops timer callbacks from reaching the binding after the activity is destroyed.
        cancelTimer()
        super.onDestroy()
    }

    private fun cancelTimer() {
        timer.unsubscribe()
    }
}
