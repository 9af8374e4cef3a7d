/*
 * Shows the Max membership paywall inside the onboarding flow and takes the user from loaded offer
 * to purchase result. initPage wires the buttons and requests the VIP detail. On success,
 * renderPage draws the skin, product list, difference and privilege sections, then starts a
 * once-per-second timer that counts down the discount window and rotates recent purchasers. Both
 * buy buttons go through buyProduct, which uses the linked discount product while the server's
 * time-left value is positive. A PayStatusEvent with status 1 refreshes the user, shows the
 * success panel and checks whether the third-party account needs binding.
 */
package com.norrizo.guide

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import app.binding.GuideBuyMaxBinding
import app.ui.chat.PrivilegeAdapter
import com.norrizo.BasePayActivity
import com.norrizo.App
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.bean.ProductItem
import com.norrizo.bean.User
import com.norrizo.bean.VipDetailModel
import com.norrizo.bean.OauthData
import com.norrizo.bean.WhyMax
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.show2
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.setGone
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.comm.loadLottie
import com.norrizo.comm.setHtmlText
import com.norrizo.event.PayStatusEvent
import com.norrizo.guide.view.PlusItemLayout
import com.norrizo.home.MainActivity
import com.norrizo.http.HttpUtil
import com.norrizo.max.adapter.MaxDifferenceAdapter
import com.norrizo.me.CreateAccountActivity
import com.norrizo.utils.BillingClientUtil
import com.norrizo.view.ClickTextView
import dialog.ActivityStack
import dialog.DialogHelper2
import dialog.TimerUtil
import dialog.UserHolder
import dialog.ViewAnimations
import dialog.getFormattedPrice
import dialog.getPriceAmount
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.DensityUtil
import app.drawable.DrawableHelper
import util.ApiConfig
import util.AppState
import util.UserPrefs
import util.getWindowY
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.goToController
import java.util.Date

class GuideBuyMaxActivity : BasePayActivity() {
    /**
     * Starts true and nothing here changes it, so the Plus hand-off and finish both treat this
     * screen as part of the guide flow.
     */
    private var fromGuide: Boolean = true
    /**
     * The first access to binding inflates the layout and also calls setContentView, so touching
     * binding in initPage is what installs the screen.
     */
    private val binding: GuideBuyMaxBinding by lazy {
        GuideBuyMaxBinding.inflate(layoutInflater).also { setContentView(it!!.root) }
    }

    private val productList: ArrayList<ProductItem> = ArrayList()
    /**
     * Featured product shown in the bottom bar and bought by buyNowView; it is re-priced when the
     * countdown runs out.
     */
    private var maxProduct: ProductItem? = null
    /**
     * Stays null until PlusItemLayout reports a choice; buyProduct returns without doing anything
     * on null.
     */
    private var selectedProduct: ProductItem? = null
    /**
     * Discount window length in seconds, as sent by the server; a positive value makes pricing and
     * purchase use discount_product where one is attached.
     */
    private var timeLeftSeconds: Int = 0
    /**
     * Counts elapsed ticks and is never reset, so a timer restarted in onResume keeps counting
     * down from where it stopped, e.g. timeLeft 90 after 30 ticks leaves 60.
     */
    private var countdownSeconds: Long = 0
    private var vipDetail: VipDetailModel? = null
    /**
     * Set by the Plus button before it calls finish, so finish does not also open MainActivity.
     */
    private var navigatedToPlus = false


    private var countdownSubscription: TimerUtil.TimerSubscriber<Long>? = null

    /**
     * Returns until vipDetail has loaded, and cancels any running timer first so renderPage and
     * onResume never leave two timers ticking.
     */
    private fun startCountdown() {
        val detail = vipDetail ?: return
        countdownSubscription?.unsubscribe()
        val showTimeLeft = detail.products?.showTimeLeft
        // Only showTimeLeft equal to 1 starts the timer; any other value hides both countdown
        // layouts and nothing updates them.
        if (showTimeLeft == 1) {
            binding.timeLeftLabel.text = getString(R.string.vip_discount)
            // 赞购用户
            var flag = 0
            countdownSubscription = TimerUtil.startTimerSeconds(1,object : TimerUtil.TimerSubscriber<Long>() {
                override fun onNext(tick: Long) {
                    countdownSeconds++
                    updateTimeLeftView()
                    // When tick is a multiple of 4, the next purchaser is shown; flag walks the
                    // list cyclically, e.g. with 3 users the indices go 0, 1, 2, 0.
                    if (tick.toInt() % 4 == 0) {
                        val purchasers = detail.purchasers
                        if (purchasers?.users != null) {
                            val users = purchasers.users
                            if (users!!.isNotEmpty()) {
                                val i = flag % users.size
                                val user = users[i]
                                showUser(user)
                                flag++
                            }
                        }
                    }
                }
            }) as TimerUtil.TimerSubscriber<Long>
        } else {
            binding.vipTimeLeftLayout.setGone()
            binding.timeLeftBottomLayout.setGone()
        }
    }

    /**
     * 显示赞购用户
     */
    private fun showUser(user: User) {
        binding.userAvatarView.loadImageOrIgnore(user.avatar)
        binding.userNickNameMessage.text =String.format(getString(R.string.max_user_in),user.nickname)
        ViewAnimations.slideInFromEnd(binding.userLayout)
    }

    private fun renderWhyMax() {
        // Without why_max the tip stays hidden; a null url is passed on to goToController as an
        // empty string.
        val whyMax: WhyMax = vipDetail?.why_max ?: return
        binding.tipsLayout.show2()
        binding.tipsLayout.background = DrawableHelper.roundedSolidInt("#B313234C",
            DensityUtil.dpToPx(this, 13))
        binding.tipsInfoView.text = whyMax.title ?: ""
        binding.tipsLayout.setOnClickListener {
            val action = whyMax.url ?: ""
            goToController(action, Uri.parse(action),this)
        }
    }

    override fun isGuestMode(): Boolean {
        return false
    }
    /**
     * Listeners are attached before any data exists; the page content is drawn only when the VIP
     * detail request succeeds.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        logAnalyticsEvent("guide_study_plan_max")
        binding.backView.setOnClickListener { finish() }
        // Hands off to the Plus screen with the guide flags, marking navigatedToPlus before finish
        // so finish skips its MainActivity jump.
        binding.buyChaoPlusView.setOnClickListener {
            logAnalyticsEvent("guide_study_plan_maxtoplus")
            navigatedToPlus = true
            val bundle = Bundle()
            bundle.putBoolean("isGuide",fromGuide)
            bundle.putString("from","Guide") //来自新手引导流程
            this.startActivityWithBundle(GuideBuyPlusActivity::class.java, bundle)
            overridePendingTransition(R.anim.activity_enter,R.anim.activity_out)
            finish()

        }
        // Each scroll recomputes whether the in-page buy button is on screen and toggles the
        // floating bottom bar.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> updateBottomBarVisibility() })
        binding.upImage.setOnClickListener { binding.scrollView.smoothScrollTo(0,0) }

        //底部开通按钮
        binding.buyView.setOnClickListener{
            logAnalyticsEvent("guide_study_plan_max_buy")
            buyProduct(selectedProduct)
        }
        binding.buyNowView.setOnClickListener{
            logAnalyticsEvent("guide_study_plan_max_buy")
            buyProduct(maxProduct)
        }

    HttpUtil.getVipDetail("guide", object : HttpCallback<VipDetailModel>(this) {
            override fun onSuccess2(t: VipDetailModel) {
                vipDetail = t
                renderPage()
            }
        })
    }

    /**
     * renderProducts has to run before startCountdown, because each tick compares elapsed seconds
     * with the timeLeftSeconds it sets.
     */
    private fun renderPage() {
        binding.scrollView.show2()
        binding.buyChaoMenuView.show2()
        binding.buyView.show2()
        vipDetail?.skin?.bg_json?.let {
            // A background URL containing ".json" is played as a Lottie animation; anything else
            // is loaded as an image.
            if(it.contains(".json")){
                binding.topLottieAnimationView.loadLottie(it)
            }else{
                binding.topLottieAnimationView.loadImageOrIgnore(it)
            }
        }
        binding.outlookImageView.loadImageOrIgnore(vipDetail?.skin?.outlookBg)

        renderProducts()
        renderWhyMax()
        vipDetail?.difference?.let {
            binding.differenceTitleView.setTextOrHide(it.title)
            binding.differenceSubTitleView.setTextOrHide(it.content)
            // Nested scrolling is switched off so the lists scroll with the outer NestedScrollView
            // instead of on their own.
            binding.differenceRecyclerView.setNestedScrollingEnabled(false)
            binding.differenceRecyclerView.setAdapter(MaxDifferenceAdapter(this, it.items))
            binding.differenceRecyclerView.show2()
        }
        vipDetail?.vipPrivilege?.let {
            binding.privilegeTitleView.setTextOrHide(it.title)
            binding.privilegeRecyclerView.setNestedScrollingEnabled(false)
            binding.privilegeRecyclerView.background = DrawableHelper.roundedGradientWithStroke(Color.parseColor("#33FFFFFF"),
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#8008163B"),
                radius = DensityUtil.dpToPx(this, 13),
                strokeWidth = DensityUtil.dpToPx(this, 1))
            binding.privilegeRecyclerView.setAdapter(PrivilegeAdapter(this, it.items))
            binding.privilegeRecyclerView.show2()
        }
        startCountdown()
        // Posted so the visibility check runs after layout, when the buy button has a real
        // position on screen.
        binding.scrollView.post { updateBottomBarVisibility() }
    }

    private fun renderProducts() {
        // A missing timeLeft becomes 0, which turns discount substitution off everywhere.
        timeLeftSeconds = vipDetail?.products?.timeLeft ?: 0
        productList.clear()
        val list = vipDetail?.products?.list
        if (list != null) {
            // Attaches the server's discount product to the list item with the same duration, e.g.
            // a 12-month discount is attached to the 12-month item.
            list.forEach { item ->
                if (vipDetail?.products?.discount_product != null && item.duration == vipDetail?.products?.discount_product?.duration) {
                    item.discount_product = vipDetail?.products?.discount_product
                }
            }
            // 选 hotted 推荐的，否则默认 hsk max 年度会员
            val max = list.firstOrNull { item -> item.hotted == 1 || item.duration == 12 }
            if (max != null) {
                maxProduct = max
                bindProductPrice(max)
            }
            val productItemLayout: PlusItemLayout = binding.productItemLayout
            productItemLayout.setProductItems(timeLeftSeconds > 0, list,true) { item ->
                selectedProduct = item
            }
        }
        binding.buyView.background = DrawableHelper.roundedGradient(Color.parseColor("#3E78FF"),
            Color.parseColor("#5168FF"),
            Color.parseColor("#FE78FF"),
            Color.parseColor("#00000000"),
            radius = DensityUtil.dpToPx(this, 13))
        // The protocol text carries tags p1 to p3, and each tag opens its own web page in
        // onTagClick below.
        binding.protocolView.setTaggedText(getString(R.string.vip_detail_protocol), "p1", "p2", "p3")
        binding.protocolView.clickListener = object : ClickTextView.OnTagClickListener {
            override fun onTagClick(tagValue: String) {
                when (tagValue) {
                    "p1" -> {
                        // The autopay page URL is built from the configured base URL plus the
                        // language stored under "LAUNAGE".
                        val baseUrl = ApiConfig.baseUrl()
                        val language = UserPrefs.getString2("LAUNAGE")
                        this@GuideBuyMaxActivity.startActivityWithExtra(WebActivity::class.java,
                            "url",
                            "$baseUrl/app/autopay?lang=$language")
                    }

                    "p2" -> {
                        val language = UserPrefs.getString2("LAUNAGE")
                        this@GuideBuyMaxActivity.startActivityWithExtra(WebActivity::class.java,
                            "url",
                            "https://cdn.example/h5/privacy/app/protocol.html#lang=$language")
                    }

                    "p3" -> {
                        val language = UserPrefs.getString2("LAUNAGE")
                        this@GuideBuyMaxActivity.startActivityWithExtra(WebActivity::class.java,
                            "url",
                            "https://cdn.example/h5/privacy/app/privacy.html#lang=$language")
                    }
                }
            }
        }
    }

    /**
     * Resolves what to send to the store: with timeLeftSeconds positive and a discount attached,
     * the discount item's ids are used instead of the original's.
     */
    private fun buyProduct(item: ProductItem?) {
        val original = item ?: return
        val purchaseItem = if (timeLeftSeconds > 0 && original.discount_product != null) {
            original.discount_product!!
        } else {
            original
        }
        // A null googlePid becomes an empty string; the purchase counts as a subscription when the
        // id contains "sub", ignoring case.
        val productId = purchaseItem.googlePid ?: ""
        val productPlan = purchaseItem.id.toString()
        val variantId = purchaseItem.google_pid_parent ?: ""
        startGooglePurchase(productPlan, productId, variantId, productId.contains("sub", true))
    }

    /**
     * maxExpired is in seconds and is multiplied by 1000 for Date, which expects milliseconds.
     */
    private fun showBuySuccess(maxExpired: Long) {
        binding.upImage.setGone()
        binding.bottomLayout.setGone()
        binding.vipInfoLayout.setGone()
        binding.scrollView.show2()
        binding.buySuccessLayout.show2()
        // Posted so the scroll view has been measured; the success panel then fills at least the
        // visible height.
        binding.scrollView.post {
            binding.buySuccessLayout.minimumHeight = binding.scrollView.measuredHeight
        }
        binding.buySuccessMessageView.background = DrawableHelper.roundedSolidInt("#13234C",
            DensityUtil.dpToPx(this, 13))
        binding.studyNowView.background = DrawableHelper.roundedGradient(Color.parseColor("#3E78FF"),
            Color.parseColor("#5168FF"),
            Color.parseColor("#FE78FF"),
            Color.parseColor("#00000000"),
            radius = DensityUtil.dpToPx(this, 13))
        // Closing here goes through finish, which may open MainActivity for guide users.
        binding.studyNowView.setOnClickListener { finish() }
        val format = String.format(getString(R.string.max_expired_format),
            AppState.dateFormat.format(Date(maxExpired * 1000L)))
        binding.maxTimeView.setHtmlText(format)
    }


    private fun bindProductPrice(item: ProductItem) {
        // Uses the same discount substitution rule as buyProduct, so the price shown matches the
        // item that would be bought.
        val targetItem = if (timeLeftSeconds > 0 && item.discount_product != null) item.discount_product!! else item
        // Store details are looked up by googleKeyId; when they are missing, the currency and
        // price fall back to the server's values.
        val skuDetails = BillingClientUtil.productMap[targetItem.googleKeyId]
        var code = skuDetails?.getFormattedPrice()
        if (code == null) {
            code = targetItem.currency.toString()
        }
        var price = skuDetails?.getPriceAmount(targetItem.googlePid ?: "") ?: targetItem.price
        binding.codeView.text = code
        binding.priceView.text = BillingClientUtil.formatPrice(price)
        binding.codeValueView.text = "/" + targetItem.title
        val tag = targetItem.tag
        if (tag == null || tag.isEmpty()) {
            binding.bottomProductTagView.setGone()
        } else {
            binding.bottomProductTagView.setTextOrHide(tag)
        }
    }


    /**
     * 底部按钮开通处于可见区域就隐藏置顶按钮，
     * 否则显示置顶按钮
     */
    private fun updateBottomBarVisibility() {
        // The button counts as visible when its top sits below the back bar's height and its
        // bottom is within the screen, e.g. y 1800 plus height 150 fits a 2000 px screen, so the
        // up arrow and bottom bar are hidden.
        if (binding.buyView.getWindowY() - binding.backView.height >= 0&&binding.buyView.getWindowY()+binding.buyView.height<=App.state.screenHeight) {
            // Checking current visibility first keeps each scroll event from replaying the slide
            // animation.
            if (binding.upImage.getVisibility() == View.VISIBLE) {
                binding.upImage.setGone()
                ViewAnimations.slideDownOut(binding.bottomLayout)
            }
        } else {
             if (binding.upImage.getVisibility() == View.GONE) {
                binding.upImage.show2()
                ViewAnimations.slideUpIn(binding.bottomLayout)}
        }
    }

    /**
     * Remaining time is the server window minus elapsed ticks, e.g. 3600 - 10 = 3590 seconds,
     * which is formatted into both clock views.
     */
    private fun updateTimeLeftView() {
        val remaining = timeLeftSeconds - countdownSeconds
        // Once time has run out, this branch runs only while the countdown layout is still
        // visible, so the layouts are hidden and the price is rebound once, not on every tick.
        if (remaining > 0L || binding.vipTimeLeftLayout.getVisibility() == View.VISIBLE) {
            if (remaining > 0L) {
                val clock = timeFormatHsm(remaining.toInt())
                binding.timeLeftBottomView.text = clock
                binding.timeLeftView.text = clock
                binding.vipTimeLeftLayout.show2()
                binding.timeLeftBottomLayout.show2()
            } else {
                binding.vipTimeLeftLayout.setGone()
                binding.timeLeftBottomLayout.setGone()
                if (maxProduct != null) {
                    bindProductPrice(maxProduct!!)
                }
            }
        }
    }

    /**
     * Clears the protocol tag listener and stops the timer so no further ticks touch the views.
     */
    override fun onDestroy() {
        binding.protocolView.clearClickListener()
        super.onDestroy()
        countdownSubscription?.unsubscribe()
    }

    /**
     * Delivered by EventBus on the main thread; only status 1 is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        if (event.status == 1) {
            // After the refreshed user is saved, the success panel uses its max_expired (0 if
            // null) and the OAuth check is started.
            UserHolder.refreshUser { latestUser ->
                UserPrefs.saveUser(latestUser)
                val account = latestUser.thirdAuth ?: ""
                showBuySuccess(latestUser.max_expired ?: 0L)
                HttpUtil.getOauthData(BindAccountSubscriber(this, account))
            }
        }
    }


    /**
     * Holds its own reference to the activity and the account string, and shows a bind dialog only
     * when need_bind is "1"; confirming it opens CreateAccountActivity with thirdAuth.
     */
    class BindAccountSubscriber(activity: GuideBuyMaxActivity, account: String) :
        HttpCallback<OauthData>() {
        private val activity: GuideBuyMaxActivity = activity
        private val thirdAuth: String

        init {
            thirdAuth = account
        }

        override fun onSuccess2(t: OauthData) {
            if ("1" == t.need_bind) {
                DialogHelper2.showBindDialog(activity) {
                    val extras = Bundle()
                    extras.putString("thirdAuth", thirdAuth)
                    activity.startActivityWithExtras(CreateAccountActivity::class.java, extras)
                }
            }
        }
    }

    /**
     * Restarts the timer only if none exists or it was unsubscribed; before the detail has loaded,
     * startCountdown simply returns.
     */
    override fun onResume() {
        super.onResume()
        if (countdownSubscription == null || countdownSubscription!!.isUnsubscribed) {
            startCountdown()
        }
    }
    /**
     * Unless the user moved on to Plus, a guide session with no MainActivity in ActivityStack
     * opens MainActivity before closing, so leaving the guide lands on the main screen.
     */
    override fun finish() {
        if(!navigatedToPlus){
            val mainActivity = ActivityStack.getInstance().findActivity(MainActivity::class.java)

            if (fromGuide && mainActivity == null) {
                val bundle = Bundle()
                bundle.putBoolean("isGuide", fromGuide)
                this@GuideBuyMaxActivity.startActivityWithBundle(MainActivity::class.java, bundle)
            }
        }

        super.finish()
    }
}
