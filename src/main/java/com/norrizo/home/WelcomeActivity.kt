package com.norrizo.home

import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.BaseSetting
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.startActivityWithBundle
import app.binding.WelcomeBinding as ActivityWelcomeBinding
import com.norrizo.http.HttpUtil
import dialog.ActivityStack
import dialog.DialogHelper
import http.HttpCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import util.UserPrefs

class WelcomeActivity : BaseActivity() {
    // 通过反射调用 inflate，并设置为页面内容
    private val binding: ActivityWelcomeBinding by lazy {
        val inflated = ActivityWelcomeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWelcomeBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * The delay in milliseconds before the navigation check, which is longer than the 1500 ms
     * fade-in.
     */
    private val splashDelay = 2000L
    override fun needsEventBus(): Boolean = false

    private fun scheduleNavigation() {
        val handler = Handler()
        handler.postDelayed({
            // The activity may be destroyed during the delay. This check stops the code from
            // opening a screen or dialog from a dead activity.
            if (isActivityDestroyed) return@postDelayed
            // The flag is read when the delay ends, not when it is scheduled. A baseSetting reply
            // that arrives within the 2 s and sets the flag therefore skips the dialog.
            if (UserPrefs.getBoolean2("local_agreePrivacyUser", false)) {
                goToStartActivity()
            } else {
                this.logAnalyticsEvent("launchprivacy")
                DialogHelper.showPrivacyDialog(
                    this,
                    object : DialogHelper.ItemSelectListener {
                        override fun onItemSelected(position: Int) {
                            // Only position 1 counts as agreement. Any other choice leaves the
                            // flag unset and the user stays on the splash screen.
                            if (position == 1) {
                                UserPrefs.putBoolean2("local_agreePrivacyUser", true)
                                goToStartActivity()
                            }
                        }
                    }
                )
            }
        }, splashDelay)
    }

    private fun goToStartActivity() {
        // The database is prepared before StartActivity starts.
        App.instance.prepareDatabase()
        this.startActivityWithBundle(StartActivity::class.java, null)
        // This call comes right after the new activity is started, which is when the custom
        // transition applies. finish then removes the splash screen from the back stack.
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_out)
        finish()
    }

    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("FirstScreen")

        // The year is formatted with Locale.ENGLISH, so it shows Western digits whatever the
        // device locale is.
        binding.reservedView.text =
            "© " + SimpleDateFormat(
                "yyyy",
                Locale.ENGLISH
            ).format(Date()) + " All Rights Reserved ExampleSoft"

        // Runs before the branch so that both paths set App's sizes, which StartActivity later
        // uses to place its language popup.
        setupScreenMetrics()

        // An existing MainActivity means the app is already running, so the animation, the privacy
        // step and the delay are all skipped.
        val activity = ActivityStack.getInstance().findActivity(MainActivity::class.java)
        if (activity != null) {
            this.startActivityWithBundle(StartActivity::class.java, null)
            finish()
        } else {
            if (!UserPrefs.getBoolean2("local_agreePrivacyUser", false)) {
                HttpUtil.baseSetting(object : HttpCallback<BaseSetting>(this) {
                    override fun onSuccess2(t: BaseSetting) {
                        val bootPrivacy = t.bootPrivacy
                        //不需要用户确认协议时，直接跳过用户协议确认环节
                        if (bootPrivacy == null || bootPrivacy != 1) {
                            UserPrefs.putBoolean2("local_agreePrivacyUser", true)
                        }
                    }
                })
            }

            // splash animation
            val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
            fadeIn.duration = 1500
            // Both views share one animation object, so they fade together.
            binding.imageView.animation = fadeIn
            binding.logo.animation = fadeIn

            scheduleNavigation()
        }
    }

    private fun setupScreenMetrics() {
        // Looks up the platform's status bar height resource by name.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        App.screenWidth = metrics.widthPixels
        App.screenHeight = metrics.heightPixels
        App.statusBarHeight = statusBarHeight
        // After layout, the display metrics are overwritten with imageView's size, so later
        // readers of App.screenWidth and App.screenHeight get the view's size. Until then, they
        // get the display's size.
        binding.imageView.post {
            App.screenWidth = binding.imageView.width
            App.screenHeight = binding.imageView.height
        }
    }
}
