/*
 * Runs the first screen that a user sees: a rotating set of intro messages, a register/login
 * button, a guest "study" button and a language menu. initPage fills the first message, marks the
 * saved language and wires the clicks. It then starts a 5-second timer and asks the server for the
 * auth methods. The list that this request fills is read later by the register button. Each tick
 * swaps content between two stacked image and message layers by cross-fading them. onDestroy
 * unsubscribes the timer. Picking a language finishes every activity and relaunches this one.
 */
package com.norrizo.home

import adapter.LanguageListAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import base.SocialLoginActivity
import com.gyf.immersionbar.ImmersionBar
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.AuthMethod
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import app.binding.StartBinding as ActivityStartBinding
import app.binding.MenuLanguageBinding
import com.norrizo.http.HttpUtil
import com.norrizo.me.RegisterEmailActivity
import com.norrizo.me.RegisterPhoneActivity
import dialog.ActivityStack
import http.HttpCallback
import java.util.concurrent.TimeUnit
import rx.Subscription
import util.UserPrefs
import com.norrizo.comm.timerInterval

class StartActivity : SocialLoginActivity() {
    /**
     * Kept so that onDestroy can unsubscribe it, which stops ticks from touching views after the
     * activity is gone.
     */
    private var rotationTimer: Subscription? = null // 用于控制每5秒的定时器
    /**
     * Incremented once per tick, and its value mod 3 picks the next content. Ticks therefore cycle
     * through array indices 1, 2, 0, 1, and so on.
     */
    var rotationCount = 0 // 记录显示顺序
    /**
     * The parity of this count picks the layer that receives new content and fades in. On even
     * counts that is imageViewReplace and messageLayout2, and on odd counts it is imageView and
     * messageLayout1. The other pair fades out.
     */
    var swapCount = 0 // 记录imageView和imageViewReplace顺序


    // 通过反射调用 inflate，并设置为页面内容
    private val binding2: ActivityStartBinding by lazy {
        // The first read of binding2 inflates the layout through the static
        // inflate(LayoutInflater) method found by reflection. It also calls setContentView, so the
        // content view is set the first time initPage touches binding2.
        val inflated = ActivityStartBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityStartBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * Both arrays are indexed 0 to 2 by the rotation, so each needs at least three entries. With
     * fewer, the tick's lookup throws and its catch swallows the error.
     */
    private lateinit var titleList: Array<String>
    private lateinit var contentList: Array<String>


    /**
     * The images and the incoming message layer fade over fadeDuration. The outgoing message layer
     * uses swapDuration, so old text is gone after 500 ms while new text takes 1500 ms to appear.
     */
    val fadeDuration = 1500L // 渐隐渐现动画时间
    val swapDuration = 500L // 切换顺序动画时间


    /**
     * Each entry has the form "code|label". Splitting on "|" gives the code stored in preferences
     * at index 0 and the label shown at index 1.
     */
    private val languageList = ArrayList<String>()
    /**
     * This list stays empty until the authMethods response arrives. The register button passes
     * whatever it holds at the moment of the click.
     */
    private val authMethods = ArrayList<AuthMethod>()
    override fun initPage(savedInstanceState: Bundle?) {
        // These arrays are loaded before anything else because the text setup below and the
        // rotation timer both index them.
        titleList = resources.getStringArray(R.array.start_title)
        contentList = resources.getStringArray(R.array.start_content)

        //初始化文字
        binding2.messageTitle1.text = titleList[0]
        binding2.messageContent1.text = contentList[0]
        binding2.registerLoginBtn.text =
            getString(R.string.btn_register) + "/" + getString(R.string.btn_login)


        ImmersionBar.with(this).fitsSystemWindows(true).init()

        resources.getStringArray(R.array.lang).forEach {
            languageList.add(it)
        }

        // Shows the label of the entry whose code equals the saved "LAUNAGE" value. If no entry
        // matches, the label keeps its layout text. If several match, the last one wins.
        languageList.map { it.split("|") }.filter {
            UserPrefs.getString2("LAUNAGE") == it[0]
        }.forEach {
            binding2.languageName.text = it[1]
        }


        if (UserPrefs.isLoggedIn()) {
            handGuide()
        }
        binding2.registerLoginBtn.setOnClickListener {
            this.logAnalyticsEvent("FirstScreen_Register")
            val bundle = Bundle()
            bundle.putSerializable("authMethods", authMethods)
            // With an email method present, RegisterEmailActivity opens. Without email but with
            // mobile, RegisterPhoneActivity opens. With neither, including an empty list before
            // the response arrives, RegisterEmailActivity opens. For example, [mobile] leads to
            // the phone screen and [] leads to the email screen.
            val email = authMethods.find { it.type == "email" }
            if (email == null) {
                val mobile = authMethods.find { it.type == "mobile" }
                if (mobile != null) {
                    this.startActivityWithBundle(RegisterPhoneActivity::class.java,
                        bundle
                    )
                } else {
                    this.startActivityWithBundle(RegisterEmailActivity::class.java,
                        bundle
                    )
                }
            } else {
                this.startActivityWithBundle(RegisterEmailActivity::class.java,
                    bundle
                )
            }
        }
        binding2.startStudyBtn.setOnClickListener {
            this.logAnalyticsEvent("FirstScreen_Study")
            // With a captcha client, guest login waits for onCaptchaVerified. Without one, it
            // starts at once.
            if (captchaClient != null) {
                captchaClient?.verifyWithCaptcha()
            } else {
                loginAsGuest()
            }
        }

        binding2.languageLayout.setOnClickListener {
            this.logAnalyticsEvent("FirstScreen_Click_ChangeLang")
            // The arrow points up while the popup is open, and the popup's dismiss listener sets
            // it back to down.
            binding2.languageIcon.setImageResource(R.mipmap.up_white)
            showLanguageMenu()
        }


        startMessageRotation() // 启动每5秒的轮询定时器


        HttpUtil.authMethods(object : HttpCallback<ArrayList<AuthMethod>>() {
            override fun onSuccess2(t: ArrayList<AuthMethod>) {
                // Clearing first replaces the earlier contents instead of appending duplicates.
                authMethods.clear()
                authMethods.addAll(t)
            }
        })
    }

    /**
     * Continues the same guest-login path that startStudyBtn takes when there is no captcha
     * client.
     */
    override fun onCaptchaVerified(captcha: String?) {
        loginAsGuest()
    }


    /**
     * 实现渐显渐隐动画
     */
    private fun fadeView(view: View, startAlpha: Float, endAlpha: Float, duration: Long) {
        val alphaAnimation = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("alpha", startAlpha, endAlpha)
        )
        alphaAnimation.duration = duration
        alphaAnimation.start()
    }

    /**
     * Both fades start at the same moment with no delay between them. The two durations only set
     * how long each fade lasts.
     */
    private fun crossFadeViewsWithDelay(
        viewToFadeIn: View, viewToFadeOut: View,
        fadeInDuration: Long, fadeOutDuration: Long,
    ) {
        // 同时开始渐显和渐隐动画
        fadeView(viewToFadeIn, 0f, 1f, fadeInDuration) // 动画1：viewToFadeIn 渐显
        fadeView(
            viewToFadeOut,
            1f,
            0f,
            fadeOutDuration
        ) // 动画2：viewToFadeOut 渐隐
    }

    private fun startMessageRotation() {
        // Worked trace of the ticks. Tick 1 (rotation 0, swap 0) puts icon_group_i2 and index 1
        // into the replace layer. Tick 2 (1, 1) puts i3 and index 2 into layer 1. Tick 3 (2, 2)
        // puts i1 and index 0 into the replace layer.
        rotationTimer = timerInterval(5000, TimeUnit.MILLISECONDS) {
            try {
                // 根据轮询顺序切换TextView的值
                val imageId = when (rotationCount % 3) {
                    0 -> R.mipmap.icon_group_i2
                    1 -> R.mipmap.icon_group_i3
                    else -> R.mipmap.icon_group_i1
                }
                val title = when (rotationCount % 3) {
                    0 -> titleList[1]
                    1 -> titleList[2]
                    else -> titleList[0]
                }
                val content = when (rotationCount % 3) {
                    0 -> contentList[1]
                    1 -> contentList[2]
                    else -> contentList[0]
                }

                // The layer that is about to fade in gets its content before the animation starts,
                // so the new text never shows while it is visible at full alpha.
                if (swapCount % 2 == 0) {

                    // 设置imageViewReplace、messageTitle2和messageContent2的值
                    binding2.imageViewReplace.setImageResource(imageId)
                    binding2.messageTitle2.text = title
                    binding2.messageContent2.text = content

                    // 渐显渐隐动画
                    crossFadeViewsWithDelay(
                        binding2.imageViewReplace,
                        binding2.imageView,
                        fadeDuration,
                        fadeDuration
                    )
                    crossFadeViewsWithDelay(
                        binding2.messageLayout2,
                        binding2.messageLayout1,
                        fadeDuration,
                        swapDuration
                    )
                } else {
                    // 设置imageView、messageTitle1和messageContent1的值
                    binding2.imageView.setImageResource(imageId)
                    binding2.messageTitle1.text = title
                    binding2.messageContent1.text = content

                    crossFadeViewsWithDelay(
                        binding2.imageView,
                        binding2.imageViewReplace,
                        fadeDuration,
                        fadeDuration
                    )// 渐显渐隐动画

                    crossFadeViewsWithDelay(
                        binding2.messageLayout1,
                        binding2.messageLayout2,
                        fadeDuration,
                        swapDuration
                    )// 同时开始渐显和渐隐动画
                }

                // 切换顺序
                rotationCount++
                swapCount++
            } catch (e: java.lang.Exception) {
                // An exception is printed and swallowed so that later ticks keep running.
                e.printStackTrace()
            }
        }
    }


    private fun showLanguageMenu() {
        try {
            // Measuring with UNSPECIFIED gives the menu's natural width before it is shown, and
            // that width is needed to align its right edge.
            val menuBinding = MenuLanguageBinding.inflate(LayoutInflater.from(this))
            menuBinding.listView.adapter = LanguageListAdapter(this, languageList)
            menuBinding.root.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val popupWidth = menuBinding.root.measuredWidth
            // The last argument makes the popup focusable. Together with the background drawable
            // set below, this lets a touch outside close it, which fires the dismiss listener.
            val languageMenu = PopupWindow(
                menuBinding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            languageMenu.setOnDismissListener { binding2.languageIcon.setImageResource(R.mipmap.down_white) }
            languageMenu.animationStyle = R.style.anim_language_menu
            languageMenu.isTouchable = true
            languageMenu.setBackgroundDrawable(BitmapDrawable())
            // The clicked position indexes languageList directly, because the adapter was built
            // from that same list.
            menuBinding.listView.setOnItemClickListener { _, _, position, _ ->
                val item = languageList[position]
                val lang = item.split("|")
                this.logAnalyticsEvent("FirstScreen_ChangeLang_" + lang[0])
                UserPrefs.putString2("LAUNAGE", lang[0])
                binding2.languageName.text = lang[1]
                languageMenu.dismiss()


                //修改语言，重新加载页面
                ActivityStack.getInstance().finishAll()
                this.startActivity(StartActivity::class.java)

            }
            // 显示在语言按钮下方，靠屏幕右侧
            val location = IntArray(2)
            binding2.languageLayout.getLocationOnScreen(location)
            // x equals screen width minus popup width minus 20, which right-aligns the menu 20 px
            // from the edge. For example, 1080 − 300 − 20 = 760. y is the bottom edge of the
            // language button.
            languageMenu.showAtLocation(
                binding2.languageLayout, Gravity.NO_GRAVITY, App.screenWidth - popupWidth - 20,
                location[1] + binding2.languageLayout.height
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    override fun onDestroy() {
        rotationTimer?.unsubscribe() // 在activity销毁时取消定时器
        super.onDestroy()
    }
}
