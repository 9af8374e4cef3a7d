/*
 * Shows the Plus membership purchase page of the guide flow. It fetches the "guide" VIP info and
 * binds the skin colours, a product list, a countdown and a rotating ticker of recent buyers into
 * the view binding. Data flows loadVipInfo → extractedFun → bindVipData, and the countdown calls
 * loadVipInfo again when it reaches zero, so bindVipData cancels the two coroutine jobs it owns
 * before starting new ones. selectedProduct follows the list's selection callback and drives the
 * top buy button, while bottomProduct is captured once per bind and drives the bottom buy-now
 * button and the price text. Coroutines run on the activity's MainScope, which is cancelled in
 * onDestroy.
 */
package com.norrizo.guide

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.core.widget.NestedScrollView

import app.binding.ActivityGuideBuyPlusBinding

import com.norrizo.BasePayActivity
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.bean.NewHomeLiveProduct
import com.norrizo.bean.NewVipBean
import com.norrizo.bean.NewVipUesrsItem
import com.norrizo.bean.Package
import com.norrizo.bean.Rank
import com.norrizo.bean.User
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.loadImage
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.event.PayStatusEvent
import com.norrizo.guide.adapter.GainAdapter
import com.norrizo.home.MainActivity
import com.norrizo.me.BuySuccessActivity
import com.norrizo.utils.BillingClientUtil
import com.norrizo.http.HttpUtil
import http.HttpCallback

import app.ui.adapter.VipPrivilegeAdapter

import dialog.ActivityStack
import dialog.DialogHelper
import dialog.UserHolder
import dialog.getFormattedPrice
import dialog.getPriceAmount

import util.DensityUtil

import app.drawable.DrawableHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import util.NetworkUtils
import util.UserPrefs
import com.norrizo.comm.dip2px
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.htmlFormat

class GuideBuyPlusActivity : BasePayActivity(), CoroutineScope by MainScope() {
    /**
     * Seconds left on the offer, shared with the countdown coroutine, which decrements it once per
     * loop pass.
     */
    private var timeLeftSeconds = 0

    /**
     * Toolbar plus status bar height in pixels, used as the divisor that turns scroll distance
     * into toolbar background alpha.
     */
    private val toolBarHeight by lazy {
        resources.getDimension(R.dimen.toolbar_height) + resources.getDimension(R.dimen.status_bar_height)
    }

    /**
     * Countdown loop and purchaser ticker loop; each is cancelled before it is replaced, so a
     * reload never leaves two loops writing to the same views.
     */
    private var timeTickJob: Job? = null
    private var purchasersJob: Job? = null
    /**
     * Set only by onMaxClicked so that the finish() override skips relaunching the main screen.
     */
    private var navigatedToMax: Boolean = false
    private var selectedProduct: NewHomeLiveProduct? = null  // 当前选中的产品
    /**
     * The first access inflates the layout and calls setContentView as a side effect, so the first
     * use of binding in initPage is what puts the page on screen.
     */
    private val binding by lazy {
        ActivityGuideBuyPlusBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Product used by the bottom buy-now button and by updatePriceView; it is assigned only once
     * per bind, from whatever selection exists right after setProducts.
     */
    private var bottomProduct: NewHomeLiveProduct? = null

    /**
     * Success handler for the VIP request: it clears contentView, binds the purchase widgets, then
     * fills the gain and privilege lists; each section is skipped when its part of the response is
     * null.
     */
    private fun extractedFun(vipBean: NewVipBean) {
        binding.contentView.removeAllViews()
        bindVipData(vipBean)

        //学习收获
        vipBean.gain?.let {
            binding.gainTitleView.setTextOrHide(it.title)

            val gainData = it.items
            gainData?.let { data ->
                val gainAdapter = GainAdapter(data)
                binding.gainRecyclerView.adapter = gainAdapter
                binding.gainRecyclerView.show2()
            }
        }

        //vip特权
        vipBean.vipPrivilege?.let {
            binding.vipPrivilegeTitleView.setTextOrHide(it.title)
            val data = it.items
            // The privilege adapter receives the section title as well as its items.
            val vipPrivilegeAdapter = VipPrivilegeAdapter(this@GuideBuyPlusActivity, it.title, data)
            binding.vipPrivilegeListView.adapter = vipPrivilegeAdapter
            binding.vipPrivilegeListView.show2()
        }
    }

    /**
     * Requests the "guide" VIP info; onFinish dismisses the loading dialog opened by initPage on
     * both success and failure.
     */
    private fun loadVipInfo() {
        HttpUtil.getNewVipInfo("guide", object : HttpCallback<NewVipBean>(this) {
            override fun onSuccess2(t: NewVipBean) {
                extractedFun(t)
            }

            override fun onFinish() {
                super.onFinish()
                dismissLoadingDialog()
            }
        })
    }


    /**
     * Rebinds the whole purchase area from one response. It can run again after the countdown
     * expires, so the listeners and jobs it sets must stay safe to replace.
     */
    private fun bindVipData(vipBean: NewVipBean) {
        timeTickJob?.cancel()
        purchasersJob?.cancel()
        //超级会员
        binding.buyChaoPlusView.setOnClickListener {
            onMaxClicked()
        }
        //背景
        vipBean.skin?.let { skin ->
            val bg = skin.bg
            // The background image is loaded only for a non-empty URL, so an empty or missing
            // value keeps whatever image was already there.
            if (null != bg && bg.isNotEmpty())
                loadImage(bg, binding.bgView)
            //按钮
            val buttonBg = skin.buttonBg
            if (null != buttonBg) {
                // If either colour string fails Color.parseColor, the exception is printed and
                // buttonBackground keeps its previous value (null on the first bind), so the buy
                // buttons fall back to the fixed solid colour below.
                try {
                    buttonBackground = GradientDrawable().apply {
                        // All eight radii (an x and a y value for each of four corners) are set to
                        // 50dp, which rounds every corner equally.
                        cornerRadii = FloatArray(8) { dip2px(50f).toFloat() }
                        colors = intArrayOf(
                            Color.parseColor(buttonBg.from),
                            Color.parseColor(buttonBg.to)
                        )
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    }

                    binding.toolBarBgView.setBackgroundColor(
                        Color.parseColor(buttonBg.from)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }


        // 绑定产品列表
        vipBean.products?.let { products ->
            if (products.discountProduct != null && (products.timeLeft
                    ?: 0) > 0 && products.list != null
            ) {
                // With a live discount, the first product flagged hotted == 1 is replaced by the
                // discount product; for example [A, B(hotted), C] becomes [A, D, C], and only one
                // slot is swapped because of the break.
                val list = products.list
                if (list != null) {
                    val size = list.size
                    for (index in 0 until size) {
                        if (list[index].hotted == 1) {
                            products.discountProduct?.let { discountProduct ->
                                list[index] = discountProduct
                            }
                            break
                        }
                    }
                }
            }

            products.list?.forEach {
                fillProductPrice(it)
            }
            // Selection is cleared before setProducts, so any product that is not reported through
            // its callback leaves the page without a selection.
            selectedProduct = null
            binding.productItemLayout.setProducts(
                (products.timeLeft ?: 0) > 0,
                products.list,
                products.discountProduct
            ) {
                // Selection callback: it updates the protocol text and the subscription note. A
                // subscription with duration 12 gets the second message, any other subscription
                // gets the first, and a one-off purchase gets an empty note.
                selectedProduct = it
                val productItem = it
                setupProtocolText(productItem.sub == 1)

                binding.userPlusMessageView.show2()
                if (selectedProduct?.sub == 1) {
                    if (selectedProduct?.duration == 12) {
                        binding.userPlusMessageView.text = getString(R.string.vip_sub_message2)
                    } else {
                        binding.userPlusMessageView.text = getString(R.string.vip_sub_message)
                    }
                } else {
                    binding.userPlusMessageView.text = ""
                }
            }
            // Uses the selection as it stands after setProducts; when nothing has been selected,
            // the text is built for a non-subscription product.
            setupProtocolText(selectedProduct?.sub == 1)
            // Later taps in the list update selectedProduct only, so bottomProduct and the price
            // text keep this initial product until the next bind.
            bottomProduct = selectedProduct
            updatePriceView()

            // The countdown runs only when showTimeLeft == 1; otherwise 0 is passed, which hides
            // both time-left layouts.
            startTimeLeftCountdown(
                if (products.showTimeLeft == 1) products.timeLeft
                    ?: 0 else 0
            )

        }

        // 购买信息提示
        vipBean.purchasers?.let { purchasers ->
            purchasers.users?.let { users ->
                val userSize = users.size
                // Starts the purchaser ticker only when at least one user exists, which also keeps
                // i % userSize from dividing by zero.
                if (userSize >= 1) {
                    binding.buyUserLayout.show2()

                    val userin = getString(R.string.vip_user_in)

                    // Endless loop cancelled by the next bind or by onDestroy. With 3 users the
                    // indices cycle 0,1,2,0,…, and each user stays on screen for 3 seconds: 2
                    // after the bottom-in animation and 1 after the top-out animation.
                    purchasersJob = launch {
                        var i = 0
                        while (true) {
                            val user = users[i % userSize]

                            // The click listener is rebound on every pass, so tapping the ticker
                            // opens the rank dialog for the user currently shown.
                            binding.buyUserLayout.setOnClickListener {
                                onFollowClicked(user)
                            }

                            // A null or empty avatar falls back to the bundled default image.
                            if (user.avatar.isNullOrEmpty()) {
                                binding.avatarView
                                    .setImageResource(R.mipmap.avatar)
                            } else {
                                loadImage(user.avatar!!, binding.avatarView)
                            }

                            binding.userNameView.text = htmlFormat((userin.format(user.nickname.toString())))
                            binding.userNameView.animation =
                                AnimationUtils.loadAnimation(
                                    this@GuideBuyPlusActivity,
                                    R.anim.new_vip_purchasers_bottom_in
                                )
                            // 播放动画
                            delay(2000)

                            binding.userNameView.text = htmlFormat((userin.format(user.nickname.toString())))
                            binding.userNameView.animation =
                                AnimationUtils.loadAnimation(
                                    this@GuideBuyPlusActivity,
                                    R.anim.new_vip_purchasers_top_out
                                )
                            delay(1000)
                            i++
                        }
                    }
                }


            }
        }


        // 底部购买按钮
        binding.buyView.background = buttonBackground?.constantState?.newDrawable()
            ?: DrawableHelper.roundedSolidInt("#FEAC2B", DensityUtil.dpToPx(this, 13))
        // Each button gets its own drawable from the shared constant state, so the two views do
        // not share one drawable instance; without a parsed gradient, both use a rounded solid
        // colour with a 13dp radius.
        binding.buyNowView.background = buttonBackground?.constantState?.newDrawable()
            ?: DrawableHelper.roundedSolidInt("#FEAC2B", DensityUtil.dpToPx(this, 13))

        binding.buyView.setOnClickListener {
            onBuyClicked()
        }
        binding.buyView.show2()
        binding.buyChaoMenuView.show2()


    }

    /**
     * Gradient built from the skin's button colours; it persists across binds and is reused if a
     * later skin fails to parse.
     */
    private var buttonBackground: GradientDrawable? = null


    /**
     * Below 350px of scroll, the toolbar background fades in proportionally and the bottom bar is
     * hidden; for example, scrollY 100 with toolBarHeight 200 gives alpha 0.5. Past 350px, the
     * toolbar is opaque and the bottom buy bar is shown.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        if (binding.scrollView.scrollY > 350) {
            binding.toolBarBgView.alpha = 1f
            binding.bottomLayout.show2()
        } else {
            binding.toolBarBgView.alpha =
                binding.scrollView.scrollY * 1f / toolBarHeight
            binding.bottomLayout.setGone()
        }
    }

    override fun initPage(bundle: Bundle?) {
        logAnalyticsEvent("guide_study_plan_plus")
        binding.iconBack.setOnClickListener {
            onBackClicked()
        }

        // Shown before the request; loadVipInfo's onFinish dismisses it.
        showLoadingDialog()

        loadVipInfo()

        binding.scrollView.setOnScrollChangeListener(scrollListener)


        binding.buyNowView.setOnClickListener {
            onBuyNowClicked()
        }

    }

    /**
     * Cancels any earlier tick first. A start value of 3 shows 3, 2 and 1 one second apart; after
     * the third second the layouts are hidden and the VIP info is fetched again, which rebinds the
     * page.
     */
    private fun startTimeLeftCountdown(timeLeft: Int) {
        timeTickJob?.cancel()

        timeLeftSeconds = timeLeft
        if (timeLeftSeconds <= 0) {
            binding.timeLeftLayout.setGone()
            binding.vipTimeLeftBottomLayout.setGone()
        } else {
            binding.timeLeftLayout.show2()
            binding.vipTimeLeftBottomLayout.show2()
            timeTickJob = launch {
                while (timeLeftSeconds > 0) {
                    val timeLeftText = timeFormatHsm(timeLeftSeconds, true)
                    binding.tileLeftView.text = timeLeftText
                    binding.timeLeftBottomView.text = timeLeftText
                    delay(1000)
                    timeLeftSeconds--
                }
                binding.timeLeftLayout.setGone()
                binding.vipTimeLeftBottomLayout.setGone()
                loadVipInfo()
            }
        }
    }

    private fun onBackClicked() {
        finish()
    }


    /**
     * Fetches the renewal agreement text and opens it in WebActivity under the "data" and "title"
     * extras; the loading dialog closes in onFinish whether or not the request succeeds.
     */
    private fun openUserAgreement() {
        showLoadingDialog()
        val bundle = Bundle()
        HttpUtil.renewalProtocol(object : HttpCallback<String>(this@GuideBuyPlusActivity) {
            override fun onSuccess2(t: String) {
                bundle.putString("data", t)
                bundle.putString("title", getString(R.string.msg_xieyi_per))
                startActivityWithBundle(WebActivity::class.java, bundle)
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * The top buy button purchases selectedProduct; onBuyNowClicked logs the same event but
     * purchases bottomProduct.
     */
    private fun onBuyClicked() {
        logAnalyticsEvent("guide_study_plan_plus_buy")
        buySelectedProduct()
    }

    private fun onBuyNowClicked() {
        logAnalyticsEvent("guide_study_plan_plus_buy")
        buySelectedProduct(true)
    }

    /**
     * 购买选中的产品
     */
    private fun buySelectedProduct(buryPoint: Boolean = false) {
        // 使用选中的产品进行购买
        val product = if (buryPoint) {
            // Does nothing when the chosen product is null, for example before any selection or
            // before the data has loaded.
            bottomProduct ?: return
        } else {
            selectedProduct ?: return
        }
        // 埋点：购买点击
        product.buried_point?.let { bp ->
            logAnalyticsEvent("${bp.name}_${bp.channel}")
        }

        // 构建支付包对象
        val packageBean = Package(
            product.id ?: 0, 0, "", "", "", "", 0,
            "", 0.0, 0.0, 0, product.hotted ?: 0, 0,
            product.discount ?: 0.0, "", "",
            "", product.googlePid ?: "",
            product.google_pid_parent ?: "",
            product.payssion_url, 0, null
        )

        // 购买产品
        val isSub = product.sub == 1
        // A stored lifetime-Plus flag blocks the purchase with a toast; otherwise the package and
        // the subscription flag are handed to selectBuyType.
        if (UserPrefs.getBoolean2("local_vip_plus_lifetime", false)) {
            Toast.makeText(this, R.string.msg_vip_lifetime, Toast.LENGTH_SHORT).show()
        } else {
            selectBuyType(packageBean, isSub)
        }
    }


    /**
     * 获取格式化的价格文本
     */
    private fun updatePriceView() {
        // Price shown for bottomProduct. When the billing product map has an entry for
        // googleKeyId, its formatted price and amount are used; otherwise the server's currency
        // and price are used, with 0 for a missing price.
        val product = bottomProduct ?: return
        val billingUtil = BillingClientUtil
        val skuDetail = billingUtil.productMap[product.googleKeyId]
        val currencyText = skuDetail?.getFormattedPrice() ?: product.currency.toString()
        val priceNumber = skuDetail?.getPriceAmount(product.googlePid ?: "")
            ?: (product.price ?: 0).toDouble()

        binding.codeView.text = currencyText
        val formattedPriceText = billingUtil.formatPrice(
            priceNumber
        )
        binding.priceView.text = formattedPriceText
        // Suffix such as "/" followed by the product text, or the title when text is null.
        binding.codeValueView.text = "/" + (product.text ?: product.title)
    }

    /**
     * 设置协议文本点击事件
     */
    private fun setupProtocolText(isSubscription: Boolean) {

        // The template takes one format argument, which receives the agreement names; each name is
        // then found with indexOf so a clickable span can cover it.
        val template = getString(R.string.new_vip_click_buy_with_agree)

        val policyText = "《" + getString(R.string.msg_xieyi) + "》"
        val autoRenewalText = "《" + getString(R.string.msg_xieyi_per) + "》"


        // 设置为可点击
        binding.protocolView.movementMethod = LinkMovementMethod.getInstance()

        // 是否使用订阅自动续费
        if (isSubscription) {
            // For a subscription, the argument is the auto-renewal agreement followed by the
            // privacy policy, and each becomes its own link.
            val fullText = java.lang.String.format(template, autoRenewalText + policyText)
            val spannableString = SpannableStringBuilder(fullText)

            val startBoliIndex = fullText.indexOf(autoRenewalText)
            val endBoliIndex = startBoliIndex + autoRenewalText.length
            val boliClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUserAgreement()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#6F879E")
                    ds.isUnderlineText = false
                }
            }
            // Both links are drawn in the same colour without an underline; LinkMovementMethod,
            // set above, is what lets the spans receive taps.
            spannableString.setSpan(
                boliClickableSpan,
                startBoliIndex,
                endBoliIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // 隐私政策链接
            val startPolicyIndex = fullText.indexOf(policyText)
            val endPolicyIndex = startPolicyIndex + policyText.length

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPrivacyProtocol()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#6F879E")
                    ds.isUnderlineText = false
                }
            }
            spannableString.setSpan(
                clickableSpan,
                startPolicyIndex,
                endPolicyIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // 设置文本
            binding.protocolView.text = spannableString
        } else {

            // For a one-off purchase, only the privacy policy link is inserted.
            val fullText = String.format(template, policyText)
            val spannableString = SpannableStringBuilder(fullText)


            // 隐私政策链接
            val startPolicyIndex = fullText.indexOf(policyText)
            val endPolicyIndex = startPolicyIndex + policyText.length
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPrivacyProtocol()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#6F879E")
                    ds.isUnderlineText = false
                }
            }
            spannableString.setSpan(
                clickableSpan,
                startPolicyIndex,
                endPolicyIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // 设置文本
            binding.protocolView.text = spannableString
        }

        // The view is shown on every call, so the protocol line becomes visible once the first
        // bind calls this method.
        binding.protocolView.show2()
    }

    /**
     * Opens the privacy page in WebActivity, with the language preference stored under "LAUNAGE"
     * appended after the fragment marker.
     */
    private fun openPrivacyProtocol() {
        val privacyUrl = "https://cdn.example/h5/privacy/protocol.html#lang="
        val language = UserPrefs.getString2("LAUNAGE")

        startActivityWithExtra(WebActivity::class.java, "url", "$privacyUrl$language")
    }

    private fun onUserUpdated(user: User) {
        UserPrefs.saveUser(user)
    }

    /**
     * Cancelling the MainScope stops the countdown, the purchaser ticker and any other coroutine
     * launched here.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    /**
     * Unless the user moved on to the Max page, leaving this page starts MainActivity with isGuide
     * = true whenever none is found in the activity stack, so closing the guide lands on the main
     * screen.
     */
    override fun finish() {
        if (!navigatedToMax) {
            val target = ActivityStack.getInstance().findActivity(MainActivity::class.java)
            if (target == null) {
                val bundle = Bundle()
                bundle.putBoolean("isGuide", true)
                startActivityWithBundle(MainActivity::class.java, bundle)
            }
        }
        super.finish()
    }

    /**
     * Back is consumed and routed through finish() so that the main-screen check above also
     * applies to the back key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Runs on the main thread; only status 1 reacts. The user is refreshed and saved, this page
     * finishes (possibly starting MainActivity), and then the success page opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        if (event.status == 1) {
            UserHolder.instance.refreshUser { onUserUpdated(it) }
            finish()
            startActivity(BuySuccessActivity::class.java)
        }
    }

    /**
     * The flag is set before finish() so that the override does not also open MainActivity; all
     * incoming extras are forwarded with from = "Guide".
     */
    private fun onMaxClicked() {
        navigatedToMax = true
        logAnalyticsEvent("guide_study_plan_plustomax")
        val bundle = Bundle().apply {
            intent.extras?.let { putAll(it) }
            putString("from", "Guide")
        }
        startActivityWithBundle(GuideBuyMaxActivity::class.java, bundle)
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_out)
        finish()
    }

    /**
     * Offline taps only dismiss the dialog. Online, the user's rank is fetched and shown in a
     * dialog, and any item selected there toggles follow: followed == 1 unfollows, and any other
     * value follows.
     */
    private fun onFollowClicked(item: NewVipUesrsItem) {
        if (NetworkUtils.checkNetwork(this)) {
            showLoadingDialog()
            HttpUtil.getUserRank("ans_total,all,ans_total_updated", item.uid.toString(), object :
                HttpCallback<Rank>(this) {
                override fun onSuccess2(t: Rank) {
                    DialogHelper.instance.showRankDialog(
                        context,
                        t,
                        object : DialogHelper.ItemSelectListener {
                            override fun onItemSelected(index: Int) {
                                toggleVipFollow(item, item.followed != 1)
                            }
                        })
                }

                override fun onFinish() {
                    dismissLoadingDialog()
                }
            })
        } else {
            dismissLoadingDialog()
        }
    }


    /**
     * When the activity is reused by a new intent, the content scrolls back to the top without
     * reloading.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        binding.scrollView.smoothScrollTo(0, 0)
    }
}
