/*
 * Shows a membership offer page with an auto-scrolling image pager and a list of purchasable
 * products. It can also show a countdown, and a button that switches the page between a compact
 * offer view and the full product list. initPage wires the click handlers and, once the scroll
 * view has been laid out, creates the pager adapter, starts auto-scroll and calls updateContent.
 * updateContent reads the PayRecommendModel extra and fills the title, images, timer and products;
 * bindProducts rebuilds the product rows whenever the countdown state changes. The pager scroll,
 * the countdown and the delayed restart job share the activity's lifetime and are stopped in
 * onDestroy, and finish always returns RESULT_OK with the userBack flag.
 */
package com.norrizo.pay

import com.norrizo.comm.timerInterval
import com.norrizo.comm.TimerListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import app.binding.LayoutItemProductBinding
import app.binding.PayRecommendBinding
import com.norrizo.BasePayActivity
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.bean.PayRecommendModel
import com.norrizo.bean.WebPackage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.me.ServiceHelpActivity
import dialog.SimpleOnPageChangeListener
import dialog.SizeTagHandler
import dialog.TimerUtil
import dialog.ViewAnimations
import kotlinx.coroutines.Job
import rx.Subscription
import util.UserPrefs
import com.norrizo.comm.timeFormatHsm
import widget.FixedSpeedScroller

//会员推荐页面
class PayRecommendActivity : BasePayActivity() {
    /**
     * Inflates the layout and calls setContentView on first access, so the first read in initPage
     * is what puts the layout on screen.
     */
    private val bindingLazy by lazy {
        PayRecommendBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Assigned only inside the scrollView.post block; updateContent reads its images, so it must
     * run after that assignment.
     */
    private lateinit var pagerAdapter: RecommendPagerAdapter
    private var timerAction: TimerUtil.TimerSubscriber<Long>? = null

    /**
     * True until startAutoScroll has moved the pager to its starting item once.
     */
    private var firstScroll = true
    /**
     * Height of the empty spacer views, measured the first time the layout is toggled; 0 means not
     * yet measured.
     */
    private var emptyViewHeight = 0

    private var placeholderText = ""

    /**
     * Sent back to the caller by finish; set only by the toolbar back icon and the hardware back
     * key, so leaving through the no-thanks link reports false.
     */
    private var userBack = false

    override fun needsEventBus(): Boolean = false

    override fun initPage(savedInstanceState: Bundle?) {
        logScreenView("Pay_VIPRecommend")
        bindingLazy.tooBarLayout.toolBarTitle.text = getString(R.string.title_purchase_vip_plus)

        // Position is taken modulo 3 to pick one of the three subtitles; for example, item 301
        // selects subtitle 1.
        bindingLazy.viewPager.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateSubTitle(position % 3)
            }
        })

        // Each touch event stops auto-scroll and restarts it through a fresh delayed job,
        // cancelling any pending one. Returning false lets the ViewPager still handle the swipe
        // itself.
        bindingLazy.viewPager.setOnTouchListener { v, event ->
            stopAutoScroll()
            delayJob?.cancel()
            delayJob = runAfterDelay(1L) {
                startAutoScroll()
            }
            false
        }

        bindingLazy.noThankView.setOnClickListener {
            logAnalyticsEvent("Pay_VIPRecommend_ClickNoIssues")
            finish()
        }

        bindingLazy.actionBtnView.setOnClickListener {
            logAnalyticsEvent("Pay_VIPRecommend_ClickHighScore")
            openVipBuy(true, "report_purchase")
        }

        bindingLazy.tooBarLayout.iconBack.show2()
        bindingLazy.tooBarLayout.iconBack.setOnClickListener {
            userBack = true
            logAnalyticsEvent("Pay_VIPRecommend_ClickBack")
            finish()
        }

        bindingLazy.helpLayout.setOnClickListener {
            startActivity(ServiceHelpActivity::class.java)
        }

        bindingLazy.xieyi.setOnClickListener {
            openPrivacyPolicy()
        }

        // Collapses back to the compact view by hiding the product list, showing the offer row and
        // action button, and animating the spacers back to their measured height.
        bindingLazy.hintMoreView.setOnClickListener {
            // Measures the spacer only before its first collapse, because after showMoreView it is
            // animated to 0 and measuring it then would store 0.
            if (emptyViewHeight <= 0) {
                emptyViewHeight = bindingLazy.emptyView1.measuredHeight
            }
            bindingLazy.hintMoreView.setGone()

            bindingLazy.noThankView.show2()
            bindingLazy.rlLayout.show2()
            bindingLazy.actionBtnLayout.show2()
            bindingLazy.productLayout.setGone()
            bindingLazy.bottomLayout.setGone()

            val mainHeight = bindingLazy.mainLayout.measuredHeight
            ViewAnimations.animateHeight(bindingLazy.mainLayout, mainHeight)
            ViewAnimations.animateHeight(bindingLazy.emptyView1, emptyViewHeight)
            ViewAnimations.animateHeight(bindingLazy.emptyView2, emptyViewHeight)
        }

        // Expands to the full product list, shrinks both spacers to 0, and lets the main layout
        // wrap its content instead of its fixed minimum.
        bindingLazy.showMoreView.setOnClickListener {
            bindingLazy.rlLayout.setGone()
            bindingLazy.actionBtnLayout.setGone()
            bindingLazy.noThankView.setGone()
            bindingLazy.hintMoreView.show2()

            bindingLazy.productLayout.show2()
            bindingLazy.bottomLayout.show2()

            if (emptyViewHeight <= 0) {
                emptyViewHeight = bindingLazy.emptyView1.measuredHeight
            }
            ViewAnimations.animateHeight(bindingLazy.emptyView1, 0)
            ViewAnimations.animateHeight(bindingLazy.emptyView2, 0)
            bindingLazy.mainLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        setPagerScrollSpeed(this@PayRecommendActivity, bindingLazy.viewPager, 650)
        // Deferred until the scroll view has been measured, so the main layout's minimum height
        // can match it before the pager and content are set up.
        bindingLazy.scrollView.post {
            bindingLazy.mainLayout.setMinimumHeight(bindingLazy.scrollView.measuredHeight)
            pagerAdapter = RecommendPagerAdapter(supportFragmentManager)
            bindingLazy.viewPager.adapter = pagerAdapter
            // The indicator starts with 3 dots; updateContent later replaces the count with the
            // number of images in the model.
            bindingLazy.indicatorView.attachViewPager(bindingLazy.viewPager, 3)
            startAutoScroll()

            updateContent()
        }
    }

    private var delayJob: Job? = null

    /**
     * Chooses between the limited-offer layout and the default one from the model extra. A missing
     * model, a null limit or serviceLimit equal to false falls back to the default title with
     * subtitle 0; a null serviceLimit still counts as enabled.
     */
    private fun updateContent() {
        val model = intent.getSerializableExtra("model") as? PayRecommendModel
        if (model != null && model.serviceLimit != false && model.limit != null) {
            bindingLazy.actionBtnView.text = getString(R.string.check_it_out)
            bindingLazy.titleMessageView.show2()
            bindingLazy.defaultTitleLayout.setGone()

            // Each variable key found in the title template is replaced by its highlighted value;
            // an empty value removes the key from the text.
            var limitTitle = model.limit?.templates?.title?.template ?: ""
            model.limit?.templates?.title?.variables?.forEach {
                val value = highlight(it.value)
                limitTitle = limitTitle.replace(it.key.toString(), value)
            }

            // SizeTagHandler renders the size tags added by highlight, at 30dp.
            bindingLazy.titleMessageView.text = Html.fromHtml(limitTitle, null, SizeTagHandler(context = this, sizeDp = 30))

            pagerAdapter.images.clear()
            model.limit?.templates?.images?.let { images ->
                pagerAdapter.images.addAll(images)
                bindingLazy.indicatorView.count = images.size
            }

            // Counts down once per 1000 ms tick. For example, a timeLeft of 3 shows the times for
            // 3, 2 and 1 seconds. On the fourth tick the timer and offer row are hidden and the
            // products are rebuilt at full price.
            model.limit?.timeLeft?.toInt()?.let { timeLeft ->
                // 剩余秒数，每次计时减一
                var remaining = timeLeft
                if (timeLeft > 0) {
                    bindingLazy.timeLayout.show2()

                    // Unsubscribes any earlier countdown before a new one starts, so two timers
                    // never decrement at once.
                    timerAction?.unsubscribe()
                    timerAction = TimerUtil.startTimerMillis(1000L, object : TimerUtil.TimerSubscriber<Long>() {
                        override fun onNext(t: Long) {
                            if (remaining <= 0) {
                                bindingLazy.timeLayout.setGone()
                                bindingLazy.rlLayout.setGone()
                                bindProducts(model, 0)
                            } else {
                                // The formatted time is split on colons, and its first three
                                // pieces fill the hour, minute and second views.
                                timeFormatHsm(remaining).split(":").forEachIndexed { index, s ->
                                    when (index) {
                                        0 -> bindingLazy.timeH.text = s
                                        1 -> bindingLazy.timeM.text = s
                                        2 -> bindingLazy.timeS.text = s
                                    }
                                }
                            }
                            remaining--
                        }
                    }) as TimerUtil.TimerSubscriber<Long>
                }
            }

            // A ploy value of 1 enables the expandable product list. Any other value shows only
            // the no-thanks link and binds no products.
            if (model.ploy?.value == 1) {
                bindingLazy.showMoreView.show2()

                // The discount row appears only while time is left and the model has a discount
                // product.
                val timeLeft = model.limit?.timeLeft?.toInt() ?: 0
                if (timeLeft > 0) {
                    model.product?.discountProduct?.let { discountProductModel ->
                        bindingLazy.rlLayout.show2()
                        bindingLazy.rlLayout.setOnClickListener {
                            onDiscountClick(discountProductModel)
                        }

                        // The struck-through old price is the current price divided by discount,
                        // and it is only written when discount is positive.
                        val discountPrice = discountProductModel.price.price / discountProductModel.discount
                        val defaultPrice = discountProductModel.price.price
                        bindingLazy.rlMessageView.text = "${discountProductModel.price.code}${defaultPrice.toInt()}/${discountProductModel.text}"
                        bindingLazy.rlMessageOldView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        if (discountProductModel.discount > 0) {
                            bindingLazy.rlMessageOldView.text = "${discountProductModel.price.code}${discountPrice.toInt()}"
                        }
                    }
                }

                bindProducts(model, model.limit?.timeLeft?.toInt() ?: 0)
            } else {
                bindingLazy.noThankView.show2()
            }
        } else {
            bindingLazy.titleMessageView.setGone()
            bindingLazy.defaultTitleLayout.show2()
            bindingLazy.noThankView.show2()

            updateSubTitle(0)
        }
    }

    private fun onDiscountClick(wp: WebPackage) {
        UserPrefs.putString2("orderPayFrom", "report_purchase_b")
        selectWebPackage(wp)
    }

    private fun openPrivacyPolicy() {
        val lng = UserPrefs.getString2("LAUNAGE")
        val url = "https://cdn.example/h5/privacy/app/protocol.html#lang=$lng"
        startActivityWithExtra(WebActivity::class.java, "url", url)
    }

    /**
     * Wraps a non-empty value in a colour tag and a size tag for Html.fromHtml; null or empty
     * input yields an empty string.
     */
    private fun highlight(c: String?): String {
        return if (c.isNullOrEmpty()) "" else "<font color='#F8E71C'><size>$c</size></font>"
    }

    private var autoScrollSubscription: Subscription? = null

    /**
     * Unsubscribes any earlier interval first, so repeated calls from touch restarts never stack
     * timers.
     */
    private fun startAutoScroll() {
        autoScrollSubscription?.unsubscribe()
        if (firstScroll) {
            // The first start jumps without animation to item 300. That leaves room to swipe
            // backwards, and 300 modulo 3 keeps subtitle 0.
            bindingLazy.viewPager.setCurrentItem(300, false)
            firstScroll = false
        }
        // Each tick of the interval advances the pager by one item.
        autoScrollSubscription = timerInterval(5L, object : TimerListener {
            override fun onNext() {
                bindingLazy.viewPager.currentItem = bindingLazy.viewPager.currentItem + 1
                bindingLazy.viewPager.setCurrentItem(bindingLazy.viewPager.currentItem, true)
            }
        })
    }

    private fun stopAutoScroll() {
        autoScrollSubscription?.unsubscribe()
    }

    private fun updateSubTitle(pos: Int) {
        when (pos) {
            0 -> bindingLazy.subTitleMessageView.text = "HSK companion +\n${getString(R.string.pay_title_1)}"
            1 -> bindingLazy.subTitleMessageView.text = "HSK companion +\n${getString(R.string.pay_title_2)}"
            2 -> bindingLazy.subTitleMessageView.text = "HSK companion +\n${getString(R.string.pay_title_3)}"
        }
    }

    /**
     * Adds one product row to productLayout. The main row keeps the default background and other
     * rows get product_item_other.
     */
    private fun addProductView(productModel: WebPackage, main: Boolean, bDiscount: Boolean) {
        val pf = LayoutItemProductBinding.inflate(LayoutInflater.from(bindingLazy.productLayout.context), bindingLazy.productLayout, false)
        bindingLazy.productLayout.addView(pf.root)
        pf.root.setOnClickListener {
            onProductItemClick(productModel)
        }

        if (!main) {
            pf.itemLayout.setBackgroundResource(R.drawable.product_item_other)
        }

        // A duration that does not parse as an integer is treated as 0 months.
        val month = productModel.duration.toIntOrNull() ?: 0
        pf.itemTitleView.setTextOrHide(productModel.text)
        // Without a label, plans longer than one month show their total price as the label, and
        // shorter plans hide it.
        if (productModel.label.isNullOrEmpty()) {
            if (month > 1) {
                pf.itemLabelView.setTextOrHide("${productModel.price.code} ${productModel.price.price.toInt()}")
            } else {
                pf.itemLabelView.setGone()
            }
        } else {
            pf.itemLabelView.setTextOrHide(productModel.label)
        }
        // In discount mode the strike-through view shows the price divided by discount; a discount
        // of 0 or less leaves its text unset.
        if (bDiscount) {
            if (productModel.discount > 0) {
                val discountPrice = productModel.price.price / productModel.discount
                pf.realPriceView.setTextOrHide("${productModel.price.code}${discountPrice.toInt()}")
            }
            pf.realPriceView.paint.isAntiAlias = true
            pf.realPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        // Plans of 0 months show the total price. Longer plans show a monthly price; for example,
        // price 120 with duration 12 shows 10 per month.
        if (month <= 0) {
            pf.itemPriceMessageView.setTextOrHide("${productModel.price.code} ${productModel.price.price.toInt()}")
        } else {
            pf.itemPriceMessageView.setTextOrHide("${productModel.price.code} ${(productModel.price.price / month).toInt()}/${getString(R.string.month)}")
        }
    }

    /**
     * Reads the model extra again to tag the order source only for ploy 1, then passes the package
     * on.
     */
    private fun onProductItemClick(wp: WebPackage) {
        val model = intent.getSerializableExtra("model") as? PayRecommendModel
        if (model?.ploy?.value == 1) {
            UserPrefs.putString2("orderPayFrom", "report_purchase_b")
        }

        selectWebPackage(wp)
    }

    /**
     * Reflectively replaces ViewPager's declared field "j" with a FixedSpeedScroller set to
     * mDuration. Any reflection failure is printed and the default scrolling stays.
     */
    private fun setPagerScrollSpeed(context: Context, viewpager: ViewPager, mDuration: Int) {
        try {
            val interpolatorField = ViewPager::class.java.getDeclaredField("j")
            interpolatorField.isAccessible = true
            val mScroller = FixedSpeedScroller(context, DecelerateInterpolator())
            mScroller.setDuration(mDuration)
            interpolatorField.set(viewpager, mScroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears all rows and adds the discount product as the main row while timeLeft is positive, or
     * the regular product otherwise. Every entry of list follows as a secondary row; a null
     * product leaves the layout empty.
     */
    fun bindProducts(model: PayRecommendModel, timeLeft: Int) {
        bindingLazy.productLayout.removeAllViews()
        model.product?.let { product ->
            if (timeLeft > 0) {
                product.discountProduct?.let { addProductView(it, true, true) }
            } else {
                product.product?.let { addProductView(it, true, false) }
            }
            product.list?.forEach {
                addProductView(it, false, false)
            }
        }
    }

    /**
     * Every exit goes through here, so the caller always receives RESULT_OK with userBack and
     * jumpToPayActivity set to false.
     */
    override fun finish() {
        val data = Intent()
        data.putExtra("userBack", userBack)
        data.putExtra("jumpToPayActivity", false)

        setResult(Activity.RESULT_OK, data)
        super.finish()
    }

    /**
     * Stops the pager interval, the countdown and the pending restart job so none of them touch
     * the binding after destroy.
     */
    override fun onDestroy() {
        stopAutoScroll()
        timerAction?.unsubscribe()
        delayJob?.cancel()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Sets the flag before super handles the key, so the finish it leads to already reports
        // userBack as true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            userBack = true
            logAnalyticsEvent("Pay_VIPRecommend_ClickBack")
        }
        return super.onKeyDown(keyCode, event)
    }
}
