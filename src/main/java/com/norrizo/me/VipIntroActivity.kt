/*
 * Shows a membership sales page that builds its content from one server response and lets the user
 * start a purchase. `loadIntro` fetches the data, stores it through `setIntro`, inflates one
 * section per non-null part into `contentView`, and then calls `bindBuyState`. `bindBuyState`
 * picks the product whose id matches the buy entry, fills the bottom price bar, and runs a
 * one-second countdown for a limited offer. The product list, the buy buttons and `buyPackage` all
 * lead to `startPay`, subject to a lifetime-membership flag. A pay-status event with status 1
 * refreshes the stored user and closes the page.
 */
package com.norrizo.me

import com.norrizo.comm.showToastRes
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.core.widget.NestedScrollView

import app.binding.VipIntroBinding as ActivityVipIntroBinding
import app.binding.IntroAdvBinding as ItemIntroAdvBinding
import app.binding.IntroDreamBinding as ItemIntroDreamBinding
import app.binding.IntroItemBinding as ItemIntroIhBinding
import app.binding.IntroProductsBinding as ItemIntroProductsBinding
import app.binding.ItemIntroSeBinding
import app.binding.VideoItemBinding as ItemVideoBinding
import app.binding.VipUserBinding as LayoutVipUserBinding

import com.gyf.immersionbar.ImmersionBar
import com.norrizo.App
import com.norrizo.BasePayActivity
import com.norrizo.R
import com.norrizo.VideoActivity
import com.norrizo.WebActivity
import com.norrizo.bean.Adv
import com.norrizo.bean.Package
import com.norrizo.bean.VipIntro2
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.loadImage
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.stringExtra
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.event.PayStatusEvent
import com.norrizo.http.HttpUtil

import dialog.DialogHelper
import dialog.TimerUtil
import dialog.UserHolder

import http.HttpCallback

import view.PageTransformer as ForwardPageTransformer
import view.PageTransformer as ReversePageTransformer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import adapter.DreamPagerAdapter
import adapter.ImagePagerAdapter
import adapter.PackageAdapter
import adapter.SeViewPagerAdapter
import adapter.VipAdvAdapter

import util.AnalyticsUtils
import util.NetworkUtils
import util.UserPrefs
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.htmlFormat

class VipIntroActivity : BasePayActivity() {

    /**
     * The first access inflates the layout and also sets it as the content view, so whichever line
     * first touches `binding` decides when the layout is attached.
     */
    private val binding: ActivityVipIntroBinding by lazy {
        ActivityVipIntroBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Set only when a product id equals the buy entry's pid; the loop never clears it, so once
     * matched it keeps the last match even if later data has none.
     */
    private var selectedPackage2: Package? = null
    private var from = ""
    /**
     * Holds at most one running countdown; every start or stop goes through `unsubscribe` on the
     * previous one first.
     */
    private var timer: TimerUtil.TimerSubscriber<Long>? = null

    /**
     * Filled by `setIntro` before `bindBuyState` runs, because `bindBuyState` does nothing while
     * this is null.
     */
    private var intro: VipIntro2? = null

    private fun openPrivacyPolicy() {
        // The stored language value is appended after the URL's fragment marker, so the web page
        // receives it without a new request parameter.
        val LAUNAGE = UserPrefs.getString2("LAUNAGE")
        startActivityWithExtra(WebActivity::class.java, "url", "https://cdn.example/h5/privacy/app/protocol.html#lang=$LAUNAGE")
    }

    private fun loadIntro() {
        // Without a network the request is skipped entirely, the toolbar keeps the empty title
        // from `initPage`, and no section or price is shown.
        if (NetworkUtils.checkNetwork(this)) {
            HttpUtil.getVipIntro(object : HttpCallback<VipIntro2>(this@VipIntroActivity) {

                override fun onSuccess2(t: VipIntro2) {
                    // Stored first so that `bindBuyState`, called at the end of this callback, can
                    // read the same response through `intro`.
                    setIntro(t)
                    initToolbarTitle(
                        t.title,
                        binding.tooBarLayout.iconBack,
                        binding.tooBarLayout.iconRight,
                        binding.tooBarLayout.toolBarTitle
                    )

                    // Sections are appended to `contentView` in a fixed order (dreams, benefits,
                    // say, comments, learning, products), and each appears only when its part is
                    // non-null; nothing is removed first, so a second load would add duplicates.
                    binding.run {

                        vipMessageTitle.text = t.subtitle

                        // The marquee of buyers is shown only when the user list is non-empty;
                        // otherwise the whole user block is hidden.
                        if (t.purchasers != null && !t.purchasers?.users.isNullOrEmpty()) {

                            userLayout.show2()

                            if (t.purchasers?.interval != null) {
                                // The server interval is in seconds and the flipper expects
                                // milliseconds, for example 3 becomes 3000; with no interval it
                                // falls back to 5000.
                                marqueeView.flipInterval = t.purchasers?.interval!! * 1000
                            } else {
                                marqueeView.flipInterval = 5000
                            }

                            val vipUsers = getString(R.string.vip_user_in)

                            userTotal.setTextOrHide(t.purchasers?.userTotal)

                            // Each buyer gets its own inflated row added to the marquee, so the
                            // number of flipped rows equals the number of users in the response.
                            t.purchasers?.users?.forEach { user ->

                                val viewOfUser = LayoutVipUserBinding.inflate(
                                    LayoutInflater.from(
                                        marqueeView.context
                                    ), marqueeView, false
                                )

                                marqueeView.addView(viewOfUser.root)

                                // The nickname is placed into the localized template and the
                                // result is parsed as HTML, so markup in the template is rendered
                                // as styling.
                                viewOfUser.userName.text = htmlFormat(String.format(vipUsers, user.nickname))
                                // An empty avatar leaves the row's default image in place instead
                                // of attempting a load.
                                if (!TextUtils.isEmpty(user.avatar))
                                    viewOfUser.userAvatar.loadImageOrIgnore(user.avatar)
                                viewOfUser.root.setOnClickListener {
                                    followUserById(user.uid)
                                }

                            }

                        } else {
                            userLayout.setGone()
                        }

                        t.dreams?.let {

                            val backgroundView =
                                ItemIntroDreamBinding.inflate(
                                    LayoutInflater.from(contentView.context),
                                    contentView,
                                    false
                                )

                            contentView.addView(backgroundView.root)

                            backgroundView.titleDream.text = it.title
                            // The subtitle view is made visible only when there is text for it.
                            if (!TextUtils.isEmpty(it.subtitle)) {
                                backgroundView.titleDreamSub.text = it.subtitle
                                backgroundView.titleDreamSub.visibility = View.VISIBLE
                            }

                            // A negative page margin lets neighbouring pages overlap the current
                            // one, and the offscreen limit of 3 keeps those neighbours built.
                            backgroundView.viewPagerDream.pageMargin = -140
                            backgroundView.viewPagerDream.offscreenPageLimit = 3
                            backgroundView.viewPagerDream.adapter =
                                DreamPagerAdapter(this@VipIntroActivity, it.items)
                        }

                        t.benefits?.let {

                            val advView =
                                ItemIntroAdvBinding.inflate(
                                    LayoutInflater.from(contentView.context),
                                    contentView,
                                    false
                                )

                            contentView.addView(advView.root)

                            advView.titleAdv.text = it.title
                            advView.listViewAdv.adapter =
                                VipAdvAdapter(this@VipIntroActivity, it.items ?: ArrayList<Adv>())
                        }

                        t.say?.let {

                            val videoView = ItemVideoBinding.inflate(
                                LayoutInflater.from(contentView.context),
                                contentView,
                                false
                            )

                            contentView.addView(videoView.root)

                            videoView.titleVideo.text = it.title

                            // The video box is 335/360 of the screen width and its height follows
                            // the aspect ratio; with a 1080 px screen the width is 1005, and a
                            // ratio of 1.5 gives a height of 670.
                            videoView.videoLayout.layoutParams.width = 335 * App.screenWidth / 360
                            videoView.videoLayout.layoutParams.height =
                                (videoView.videoLayout.layoutParams.width / t.say!!.aspectRatio).toInt()

                            this@VipIntroActivity.loadImage(getReplaceUrl("${t.say?.poster}"),
                                videoView.playImage
                            )

                            videoView.videoLayout.setOnClickListener {

                                // The poster, video address and aspect ratio travel to
                                // `VideoActivity` as bundle extras under the keys "image", "url"
                                // and "aspectRatio".
                                val bundles = Bundle()
                                bundles.putString("image", "${t.say?.poster}")
                                bundles.putString("url", "${t.say?.video}")
                                bundles.putDouble("aspectRatio", t.say!!.aspectRatio)

                                this@VipIntroActivity.startActivityWithBundle(VideoActivity::class.java,
                                    bundles
                                )

                            }

                        }

                        t.comments?.let {

                            val seView =
                                ItemIntroSeBinding.inflate(
                                    LayoutInflater.from(contentView.context),
                                    contentView,
                                    false
                                )

                            contentView.addView(seView.root)

                            // Same overlap setup as the dreams pager, with a wider negative
                            // margin.
                            seView.viewPagerSe.pageMargin = -160
                            seView.viewPagerSe.offscreenPageLimit = 3

                            // The title is shown only when it is non-empty; otherwise the view's
                            // layout default stays.
                            if (!TextUtils.isEmpty(it.title)) {
                                seView.titleSe.text = it.title
                                seView.titleSe.visibility = View.VISIBLE
                            }

                            seView.viewPagerSe.adapter =
                                SeViewPagerAdapter(this@VipIntroActivity, it.items)
                        }

                        t.learning?.let {

                            val ihView =
                                ItemIntroIhBinding.inflate(
                                    LayoutInflater.from(contentView.context),
                                    contentView,
                                    false
                                )

                            contentView.addView(ihView.root)

                            ihView.viewPagerIh.setPageTransformer(true, ReversePageTransformer())

                            ihView.titleIh.text = it.title
                            ihView.viewPagerIh.setPageTransformer(false, ForwardPageTransformer())

                            ihView.viewPagerIh.adapter =
                                ImagePagerAdapter(this@VipIntroActivity, it.items)
                        }

                        t.products?.let {

                            val productView =
                                ItemIntroProductsBinding.inflate(
                                    LayoutInflater.from(contentView.context),
                                    contentView,
                                    false
                                )

                            contentView.addView(productView.root)

                            // This id is how `bindBuyState` later finds the product section with
                            // `findViewById`; without it the product list would never get its
                            // adapter or click handler.
                            productView.root.id = R.id.vip_product_id

                            productView.titleProduct.text = it.title

                            // The gift block lives inside the product section, so gift materials
                            // are shown only when products are also present.
                            if (t.materials != null) {
                                productView.giftLayout.visibility = View.VISIBLE

                                productView.titleGift.text = t.materials?.title
                                productView.giftGet.text = t.materials?.bag

                                productView.gifAction.setOnClickListener {
                                    startActivity(GiftActivity::class.java)
                                }

                            }

                        }


                        // Runs last, after the product section exists, so the lookup by
                        // `vip_product_id` inside it can succeed.
                        bindBuyState()
                    }
                }
            })
        }
    }

    private fun bindBuyState() {
        intro?.let {

            if (it.products != null && it.buy != null) {
                // Picks the product whose id equals `buy.pid`; with several matches the last one
                // wins.
                it.products?.items?.forEach { item_product ->
                    if (it.buy != null && item_product.id == it.buy!!.pid) {
                        selectedPackage2 = item_product
                    }
                }
            }

            // The countdown runs only when the selected product has positive time left and a
            // limited-offer product to show.
            if (selectedPackage2?.timeLeft != null && selectedPackage2?.timeLeft!! > 0 && selectedPackage2?.limitProduct != null) {

                binding.timeLeftView.text = timeFormatHsm(selectedPackage2?.timeLeft!!)

                binding.timeLeftLayout.show2()

                // The struck-through original price is the offer price divided by its discount;
                // for example, a price of 30 with a discount of 0.5 shows 60, truncated to an
                // integer.
                selectedPackage2?.limitProduct?.discount?.let {
                    val currency = selectedPackage2?.limitProduct?.currency
                    val price = (selectedPackage2?.limitProduct?.price!! / selectedPackage2?.limitProduct?.discount!!).toInt()
                    binding.bottomPriceOriginalMessage.text = htmlFormat("<s> $currency$price </s>")
                }
                binding.bottomPriceOriginalMessage.show2()
                // Any earlier countdown is stopped so that only one timer decrements `timeLeft`.
                timer?.unsubscribe()

                // Counts the limited offer down once per second
                timer = TimerUtil.startTimerSeconds(1, object : TimerUtil.TimerSubscriber<Long>() {

                    // Each tick shows the current value and then subtracts one; starting from 2 it
                    // shows 2, 1 and 0, and the tick after that finds -1 and calls `bindBuyState`,
                    // which takes the else branch, stops the timer and hides the countdown views.
                    override fun onNext(t: Long) {
                        if (getSelectedPackage()?.timeLeft!! >= 0) {
                            binding.timeLeftView.text = timeFormatHsm(getSelectedPackage()?.timeLeft!!)
                            getSelectedPackage()?.timeLeft = getSelectedPackage()?.timeLeft!! - 1
                        } else {
                            bindBuyState()
                        }
                    }
                }) as TimerUtil.TimerSubscriber<Long>
            } else {
                timer?.unsubscribe()
                binding.timeLeftLayout.setGone()
                binding.bottomPriceOriginalMessage.setGone()
            }

            if (selectedPackage2 != null) {

                val buy = intro?.buy
                if (buy != null) {

                    var buyPackage = selectedPackage2
                    // While the offer is still counting down, the price bar shows the
                    // limited-offer product instead of the regular one.
                    if (buyPackage?.timeLeft != null && buyPackage!!.timeLeft!! > 0 && buyPackage?.limitProduct != null) {
                        buyPackage = buyPackage?.limitProduct
                    }
                    val buyPackageTag = buyPackage?.buyTag


                    // When the product has no currency, a fixed fallback symbol is used.
                    val currency = if (buyPackage?.currency != null) "${buyPackage?.currency}" else "\uffe5"

                    // With a discount, the undiscounted price (price / discount) is shown struck
                    // out in small text; otherwise the first title line is cleared.
                    if (buyPackage?.discount != null) {
                        val price = (buyPackage.price / buyPackage.discount!!).toInt()
                        binding.vipBuyTitle1.text = htmlFormat("<small><del>&nbsp;$currency$price&nbsp;</del></small>")
                    } else {
                        binding.vipBuyTitle1.text = ""
                    }

                    // `toInt` truncates, so a price of 29.9 is shown as 29.
                    binding.vipBuyTitle2.text = "$currency${buyPackage?.price?.toInt()}"
                    binding.vipBuyTitle3.text = "/${buy.title}"
                    // The product's own buy tag takes priority, and the buy entry's tag is used
                    // only when the product has none.
                    if(TextUtils.isEmpty(buyPackageTag)) {
                        binding.vipBuyTag.text = intro?.buy?.tag
                    }else{
                        binding.vipBuyTag.text = buyPackageTag
                    }

                    binding.bottomPrice.text = "$currency${buyPackage?.price?.toInt()}"
                    binding.bottomPriceMessage.text = "/${buyPackage?.name}"

                    // The buy card and the bottom action bar become visible only when both a
                    // selected product and a buy entry exist.
                    binding.vipMainLayout.show2()
                    binding.actionLayout.show2()
                }

            }

            // Looks up the product section created in `loadIntro`; if there were no products it is
            // null and the list is not bound.
            val productView = binding.contentView.findViewById<View>(R.id.vip_product_id)

            if (productView != null) {
                val productBinding = ItemIntroProductsBinding.bind(productView)
                productBinding.listViewProduct.adapter = PackageAdapter(this, intro?.products?.items)
                productBinding.listViewProduct.setOnItemClickListener { _, _, position, _ ->

                    val selectItem = intro?.products?.items!![position]
                    // Tapping the already selected product is blocked with a toast when the
                    // lifetime flag is "1"; any other product goes straight to payment without
                    // that check.
                    if (selectedPackage2 != null && selectItem.id == selectedPackage2!!.id) {
                        if ("1" == UserPrefs.getString2("vip_lifetime")) {
                            showToastRes(R.string.msg_vip_lifetime)
                        } else {
                            startPay(selectItem)
                        }
                    } else {
                        startPay(selectItem)
                    }

                }

            }

        }
    }

    /**
     * Back presses and the toolbar back icon both lead here; only position 1 from the dialog
     * closes the page, and any other choice leaves it open.
     */
    private fun confirmExit() {
        val message = getString(R.string.vip_back)
        val cancel = getString(R.string.vip_back_n)
        val ensure = getString(R.string.vip_back_y)

        DialogHelper.showMessageTwoButtonDialog(this, message, cancel, ensure, object : DialogHelper.ItemSelectListener {
            override fun onItemSelected(position: Int) {
                if (position == 1) {
                    finish()
                }
            }
        })
    }

    /**
     * Shared by the tag, the buy card and the buy button; it does nothing until `bindBuyState` has
     * selected a product, and it logs the analytics event before the lifetime check.
     */
    private fun buyPackage() {
        selectedPackage2?.let {

            AnalyticsUtils.logAnalyticsEvent(this, "um_vip_zs")

            if ("1" == UserPrefs.getString2("vip_lifetime")) {
                showToastRes(R.string.msg_vip_lifetime)
            } else {
                startPay(it)
            }

        }
    }

    /**
     * Public accessor that the countdown tick reads and writes through, so the tick changes
     * `timeLeft` on the selected product object itself.
     */
    fun getSelectedPackage(): Package? = selectedPackage2

    fun setIntro(intro: VipIntro2) {
        this.intro = intro
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // An empty or missing "from" extra is replaced by "active".
        from = intent.stringExtra("from")
        if (from.isEmpty()) from = "active"

        // The title starts empty and is set again from the response in `loadIntro`.
        initToolbarTitle(
            "",
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle
        )

        binding.tooBarLayout.iconBack.setOnClickListener {
            confirmExit()
        }

        val colorStartTag = getColorCompat(R.color.clear)
        val colorEndTag = getColorCompat(R.color.theme_vip_intro)

        binding.vipMainLayout.layoutParams.width = 341 * App.screenWidth / 360
        binding.vipMainLayout.layoutParams.height = 70 * App.screenWidth / 360

        binding.bannerLayout.layoutParams.height = 213 * App.screenWidth / 360

        // The toolbar switches from the clear color to the theme color once the scroll position
        // passes 350 px and switches back below that.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->

            if (binding.scrollView.scrollY > 350) {
                binding.tooBarLayout.toolBar.setBackgroundColor(colorEndTag)
            } else {
                binding.tooBarLayout.toolBar.setBackgroundColor(colorStartTag)
            }
        })

        binding.vipBuyTag.setOnClickListener {
            buyPackage()
        }

        binding.vipMainLayout.setOnClickListener {
            buyPackage()
        }

        binding.btnBuy.setOnClickListener {
            buyPackage()
        }

        binding.helpLayout.setOnClickListener {

            AnalyticsUtils.logAnalyticsEvent(this, "vip_faq")

            startActivity(ServiceHelpActivity::class.java)
        }

        binding.xieyi.setOnClickListener {
            openPrivacyPolicy()
        }

        // The intro is loaded only after all listeners are set.
        loadIntro()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // The status bar is configured before `super.onCreate`, and any exception is only
            // printed, so the page still opens if this setup fails.
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(false).init()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that no tick writes to views after the page is gone.
        timer?.unsubscribe()
    }

    /**
     * The hardware back key opens the exit dialog and consumes the event; other keys keep default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                confirmExit()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Delivered on the main thread, so the view and activity calls below need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {

        // Only status 1 is handled; on it the stored user is refreshed and saved through the
        // callback, and the page finishes.
        if (event.status == 1) {
            UserHolder.refreshUser {
                UserPrefs.saveUser(it)
            }

            this.finish()

            // The success screen is started only when the app's `wxApi` exists and reports the app
            // as installed; otherwise the page just closes.
            val msgApi = App.instance.wxApi
            if (msgApi != null) {
                if (true == msgApi.isWXAppInstalled) {
                    startActivity(BuySuccessActivity::class.java)
                }
            }
        }
    }
}
