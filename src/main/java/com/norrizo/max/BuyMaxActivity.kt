/*
 * Shows a membership purchase page. initPage wires the click handlers and requests the membership
 * detail, and on success renderPage fills the sections, the coupon card, the product picker and
 * the tips, then starts a one-second countdown. The countdown, the picker and the coupon claim
 * share timeLeft, elapsedTime and productList, so a tapped product resolves to its discounted
 * version only while time remains. startPurchase passes the chosen product's ids to the inherited
 * store purchase call. A payment event with status 1 refreshes the user, replaces the page with a
 * success panel and may offer account binding; finish reopens the main screen for guide launches.
 */
package com.norrizo.max

import util.DensityUtil
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding.ActivityBuyMaxBinding
import app.binding.LayoutBuyMaxProductBinding
import app.drawable.DrawableHelper
import app.ui.chat.PrivilegeAdapter
import http.HttpCallback
import com.norrizo.App
import com.norrizo.BasePayActivity
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.bean.OauthData
import com.norrizo.bean.ProductItem
import com.norrizo.bean.User
import com.norrizo.bean.VipDetailModel
import com.norrizo.buy.NewVipBuyActivity
import com.norrizo.comm.formatDouble
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.loadLottie
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.event.PayStatusEvent
import com.norrizo.home.MainActivity
import com.norrizo.http.HttpUtil
import com.norrizo.me.CreateAccountActivity
import com.norrizo.max.adapter.CollegeAdapter
import com.norrizo.max.adapter.MaxEvaluationAdapter
import com.norrizo.max.adapter.MaxWhyAdapter
import com.norrizo.max.adapter.VipActionsAdapter
import com.norrizo.utils.BillingClientUtil
import com.norrizo.view.ClickTextView
import dialog.ActivityStack
import dialog.DialogHelper2
import dialog.TimerUtil
import dialog.UserHolder
import dialog.ViewAnimations
import dialog.getFormattedPrice
import dialog.getPriceAmount
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.ApiConfig
import util.AppState
import util.UserPrefs
import com.norrizo.comm.timeFormatHsm
import util.getWindowY
import com.norrizo.comm.goToController
import java.util.Date

class BuyMaxActivity : BasePayActivity() {
    /**
     * Null until getVipDetail succeeds. The render helpers read every section from it: bindCoupon
     * and startCountdown return early while it is null, and the other helpers skip null parts.
     */
    private var vipDetail: VipDetailModel?=null
    // 通过反射调用 inflate 并设置为内容视图
    private val binding: ActivityBuyMaxBinding by lazy {
        // The lazy block runs on the first read of binding, which is the first line of initPage,
        // so that read also sets the content view; every later read reuses the same instance.
        val inflated = ActivityBuyMaxBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBuyMaxBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * Read from the launch intent. It is forwarded to the other purchase screen and decides
     * whether finish may start the main screen.
     */
    private var isGuide=false
    private val productList= ArrayList<ProductItem>()
    /**
     * Set only when leaving for the other purchase screen, so that the overridden finish does not
     * also start the main screen.
     */
    private var buyNavigated = false
    /**
     * Set only by taps in the product picker; while it is null, both buy buttons do nothing.
     */
    private var selectedProduct: ProductItem? = null
    /**
     * Non-null only when bindProducts found a product that has the coupon's duration and is
     * checked; the coupon claim callback rebuilds the list only in that case.
     */
    private var checkedProductLine: LayoutBuyMaxProductBinding?=null
    private var checkedIndex=0
    /**
     * Server countdown length, counted against elapsedTime, which grows by one on each timer tick;
     * for example, timeLeft 90 after 30 ticks leaves 60.
     */
    private var timeLeft=0
    private var elapsedTime=0L
    private var pendingProduct: ProductItem?=null
    /**
     * Subscription from startCountdown. It is cancelled before each restart and in onDestroy, and
     * onResume restarts it when it is null or unsubscribed.
     */
    private var timer: TimerUtil.TimerSubscriber<Long>? = null

    override fun isGuestMode(): Boolean = false

    override fun initPage(bd: Bundle?) {
        isGuide=intent.getBooleanExtra("isGuide",false)
        binding.backView.setOnClickListener {
            finish()
        }

        // buyNavigated must be set before finish runs, otherwise a guide launch would also open
        // the main screen on top of the new purchase screen.
        binding.buyChaoPlusView.setOnClickListener {
            buyNavigated = true
            this@BuyMaxActivity.startActivityWithBundle(NewVipBuyActivity::class.java, Bundle().apply {
                putBoolean("isGuide", isGuide)
            })
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_out)
            finish()
        }
        // Rechecks the floating up button and the bottom bar on every scroll change.
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            updateUpButton()
        }
        binding.upImage.setOnClickListener {
            binding.scrollView.smoothScrollTo(0,0)
        }
        binding.buyView.setOnClickListener {
            startPurchase()
        }
        binding.buyNowView.setOnClickListener {
            startPurchase()
        }
        // The page stays unrendered unless this request succeeds, because renderPage is only
        // called from onSuccess2.
        HttpUtil.getVipDetail(null,object : HttpCallback<VipDetailModel>(this@BuyMaxActivity) {
            override fun onSuccess2(model: VipDetailModel) {
                vipDetail=model
                renderPage()
            }
        })
    }

    /**
     * bindCoupon runs before bindProducts so that the coupon product already carries its tag when
     * bindProducts puts it into productList.
     */
    private fun renderPage(){
        binding.scrollView.show2()
        binding.buyChaoMenuView.show2()
        binding.buyView.show2()
        val skin=vipDetail?.skin
        if (skin!=null){
            val bgJson=skin.bg_json
            if (bgJson!=null) {
                // Any value containing ".json" is treated as a Lottie animation; every other value
                // is loaded as an image.
                if (bgJson.contains(".json")) {
                    binding.topLottieAnimationView.loadLottie(bgJson)
                }else{
                    binding.topLottieAnimationView.loadImageOrIgnore(bgJson)
                }
            }
        }
        // 加载外观背景图
        binding.outlookImageView.loadImageOrIgnore(vipDetail?.skin?.outlookBg)
        bindCoupon()
        bindProducts()
        bindTips()

        //权益列表
        vipDetail?.privileges?.let { privilege ->
            binding.privilegeTitleView.setTextOrHide(privilege.title)
            // Nested scrolling is turned off so that the list moves with the outer scrollView and
            // does not scroll on its own.
            binding.privilegeRecyclerView.isNestedScrollingEnabled = false
            binding.privilegeRecyclerView.background = DrawableHelper.gradientBackground3(
                startColor = Color.parseColor("#33FFFFFF"),
                endColor = Color.parseColor("#00FFFFFF"),
                bgColor = Color.parseColor("#8008163B"),
                radius = DensityUtil.dpToPx(13),
                padding = DensityUtil.dpToPx(1)
            )
            binding.privilegeRecyclerView.adapter = PrivilegeAdapter(this@BuyMaxActivity, privilege.items)
            binding.privilegeRecyclerView.show2()
        }

        vipDetail?.choose?.let { choose ->
            binding.whyTitleView.setTextOrHide(choose.title)
            binding.whyRecyclerView.isNestedScrollingEnabled = false
            binding.whyRecyclerView.adapter = MaxWhyAdapter(this@BuyMaxActivity, choose.items)
            binding.whyRecyclerView.show2()
        }

        vipDetail?.ai?.let { ai ->
            binding.aiTitleView.setTextOrHide(ai.title)
            binding.aiSubTitleView.setTextOrHide(ai.subtitle)
            binding.aiContentView.setTextOrHide(ai.content)
            val bg=ai.bg
            // The image view is shown only for a non-empty background; otherwise it keeps its
            // layout visibility.
            if (!bg.isNullOrEmpty()){
                binding.aiImageView.loadImageOrIgnore(ai.bg)
                binding.aiImageView.show2()
            }
        }

        vipDetail?.evaluation?.let { evaluation ->
            binding.evaluationTitleView.setTextOrHide(evaluation.title)
            evaluation.items?.let { list ->
                binding.evaluationRecyclerView.isNestedScrollingEnabled = false
                binding.evaluationRecyclerView.adapter = MaxEvaluationAdapter(this@BuyMaxActivity, list)
                binding.evaluationRecyclerView.show2()
            }
        }

        vipDetail?.colleges?.let { colleges ->
            binding.collegeTitleView.setTextOrHide(colleges.title)
            colleges.items?.let { list ->
                binding.collegeRecyclerView.isNestedScrollingEnabled = false
                binding.collegeRecyclerView.adapter = CollegeAdapter(this@BuyMaxActivity, list)
                binding.collegeRecyclerView.show2()
            }
        }

        vipDetail?.actions?.let { actions ->
            binding.actionsRecyclerView.show2()
            binding.actionsRecyclerView.isNestedScrollingEnabled = false
            binding.actionsRecyclerView.adapter = VipActionsAdapter(this@BuyMaxActivity, actions)
        }
        // The countdown starts after the products are bound, so the first tick already works on
        // the filled productList.
        startCountdown()
        // Posted so that it runs after layout; the window positions that updateUpButton reads are
        // only meaningful once the views are measured.
        binding.scrollView.post {
            updateUpButton()
        }
    }

    /**
     * Hidden first, then shown only when all of these hold: a coupon exists, a checked list
     * product has the coupon product's duration, the coupon product is non-null, both currency
     * strings are equal, and the list amount is higher. Each price comes from the store details
     * when they are loaded and falls back to the server currency and price otherwise.
     */
    private fun bindCoupon() {
        binding.couponLayout.setGone()
        val coupon =vipDetail?.products?.coupon?:return
        val checkedProduct=vipDetail?.products?.list?.firstOrNull { it.duration==coupon.product?.duration && it.checked==1 }?:return
        val billing=BillingClientUtil
        val productDetails1=billing.productMap[checkedProduct.googleKeyId]
        val currency1= productDetails1?.let {
            it.getFormattedPrice()
        }?:"${checkedProduct.currency}"
        val amount1=if (productDetails1!=null){
            productDetails1.getPriceAmount(checkedProduct.googlePid?:"")?:checkedProduct.price
        }else{
            checkedProduct.price
        }
        val couponProduct=coupon.product
        if (couponProduct!=null){
            val productDetails2=billing.productMap[couponProduct.googleKeyId]
            val currency2= productDetails2?.let {
                it.getFormattedPrice()
            }?:"${couponProduct.currency}"
            val amount2=if (productDetails2!=null){
                productDetails2.getPriceAmount(couponProduct.googlePid?:"")?:couponProduct.price
            }else{
                couponProduct.price
            }
            // The currencies are compared as text. For example, amounts of 9.99 and 7.99 in the
            // same currency give a displayed saving of formatDouble(2.0); a missing amount counts
            // as 0.0.
            if (currency1==currency2 && (amount1?:0.0)>(amount2?:0.0)){
                binding.couponLayout.show2()
                val price=(amount1?:0.0)-(amount2?:0.0)
                val formattedPrice=formatDouble(price)
                binding.couponPriceView.text=formattedPrice
                binding.couponCodeView.text=currency2
                binding.couponTitleView.text=coupon.title?:""
                binding.couponContentView.text=coupon.sub_title?:""
                // This tag travels with the coupon product and appears under the price in
                // bindSelectedProduct once that product is picked.
                couponProduct.tag=getString(R.string.coupon_msg_format2).format("$formattedPrice $currency2")

                // An already claimed coupon keeps the claimed label, and its click listener does
                // nothing because the listener checks receive again.
                if (coupon.receive==1){
                    binding.couponActionView.text=getString(R.string.click_received)
                    binding.couponActionView.setTextColor(Color.parseColor("#80FFE96D"))
                }
                binding.couponActionView.setOnClickListener {
                    if (coupon.receive!=1){
                        showLoadingDialog()
                        HttpUtil.receiveCoupon(object : HttpCallback<String>() {
                            override fun onSuccess2(model: String) {
                                // On success, every entry that has the coupon duration and is
                                // checked is replaced by the coupon product, the picker is rebuilt
                                // and the coupon is marked claimed. Nothing changes when
                                // bindProducts found no matching product.
                                if (checkedProductLine != null) {
                                    val newProductList = mutableListOf<ProductItem>()
                                    productList.forEach {
                                        if (it.duration == couponProduct.duration && it.checked == 1) {
                                            newProductList.add(couponProduct)
                                        } else {
                                            newProductList.add(it)
                                        }
                                    }
                                    productList.clear()
                                    productList.addAll(newProductList)
                                    bindProductItems()
                                    coupon.receive=1
                                    binding.couponActionView.text=getString(R.string.click_received)
                                    binding.couponActionView.setTextColor(Color.parseColor("#80FFE96D"))
                                }
                            }

                            // Runs whatever the outcome, so the loading dialog is always closed.
                            override fun onFinish() {
                                dismissLoadingDialog()
                            }
                        })
                    }
                }
            }
        }
    }

    private fun bindTips() {
        vipDetail?.why_max?.let { why_max ->
            binding.tipsLayout.show2()
            binding.tipsLayout.background=DrawableHelper.roundedSolidInt("#B313234C",DensityUtil.dpToPx(13))
            binding.tipsInfoView.text=why_max.title?:""
            binding.tipsLayout.setOnClickListener {
                // A missing url is passed on as an empty string, both as text and as a parsed Uri.
                goToController(why_max.url?:"",Uri.parse(why_max.url?:""),this)
            }
        }
    }

    /**
     * The first argument uses the server timeLeft only, not the elapsed ticks. A tap swaps in
     * discount_product only while timeLeft minus elapsedTime is positive; for example, timeLeft 60
     * after 61 ticks keeps the tapped item.
     */
    private fun bindProductItems(){
        binding.productItemLayout.setProductItems(timeLeft>0, productList, true) { click ->
            var item=click
            if (timeLeft-elapsedTime>0){
                if (item.discount_product!=null){
                    item=item.discount_product?:item
                }
            }
            selectedProduct = item
            selectedProduct?.let { bindSelectedProduct(it) }
        }
    }

    /**
     * Rebuilds productList from the server list. Items with the discount product's duration get
     * that product attached; this changes the server items themselves.
     */
    private fun bindProducts() {
        timeLeft=vipDetail?.products?.timeLeft?:0
        productList.clear()
        vipDetail?.products?.list?.forEachIndexed { index, it ->
            var productItem=it
            if (vipDetail?.products?.discount_product!=null && productItem.duration==vipDetail?.products?.discount_product?.duration){
                productItem.discount_product=vipDetail?.products?.discount_product
            }
            // A line binding is inflated for each item, but only the one for the checked
            // coupon-duration item is kept in checkedProductLine.
            val checkedLine=LayoutBuyMaxProductBinding.inflate(LayoutInflater.from(this@BuyMaxActivity))
            checkedLine.buyChaoProductLineView.background=DrawableHelper.gradientBackground3(
                startColor = Color.parseColor("#8034EFEC"),
                endColor = Color.parseColor("#802191FE"),
                bgColor = Color.parseColor("#000000"),
                radius = DensityUtil.dpToPx(0),
                padding = DensityUtil.dpToPx(1)
            )
            //与优惠券同时长且默认选中的商品
            if (productItem.duration==vipDetail?.products?.coupon?.product?.duration){
                // When the coupon has already been claimed, the checked coupon-duration item
                // enters the list as the coupon product itself.
                if (productItem.checked==1){
                    checkedProductLine=checkedLine
                    checkedIndex=index
                    if (vipDetail?.products?.coupon?.receive==1){
                        productItem=vipDetail?.products?.coupon?.product?:productItem
                    }
                }
            }
            productList.add(productItem)

        }
        bindProductItems()
        binding.buyView.background=
            DrawableHelper.gradientBackground4(
                startColor = Color.parseColor("#3E78FF"),
                middleColor = Color.parseColor("#5168FF"),
                endColor = Color.parseColor("#FE78FF"),
                backgroundColor = Color.parseColor("#00000000"),
                radius = DensityUtil.dpToPx(13)
            )

        // 配置协议文本点击
        val protocolTemplate = getString(R.string.vip_detail_protocol)
        // The three tags in the template become clickable spans, and onTagClick maps each tag to a
        // web page that receives the saved language value.
        binding.protocolView.setTaggedText(protocolTemplate, "p1", "p2", "p3")
        binding.protocolView.clickListener = object : ClickTextView.OnTagClickListener {
            override fun onTagClick(tagValue: String) {
                when (tagValue) {
                    "p1" -> this@BuyMaxActivity.startActivityWithExtra(WebActivity::class.java, "url", "${ApiConfig.baseUrl()}/app/autopay?lang=${UserPrefs.getString2("LAUNAGE")}")
                    "p2" -> this@BuyMaxActivity.startActivityWithExtra(WebActivity::class.java, "url", "https://static.example/h5/privacy/app/protocol.html#lang=${UserPrefs.getString2("LAUNAGE")}")
                    "p3" -> this@BuyMaxActivity.startActivityWithExtra(WebActivity::class.java, "url", "https://static.example/h5/privacy/app/privacy.html#lang=${UserPrefs.getString2("LAUNAGE")}")
                }
            }
        }
    }

    /**
     * Returns before the data has loaded, so an early onResume does nothing. When showTimeLeft is
     * not 1, no timer is created and timer stays null; onResume then calls this method again on
     * each resume and only hides the two layouts again.
     */
    private fun startCountdown() {
        val vip =vipDetail?:return
        timer?.unsubscribe()
        if (vipDetail?.products?.showTimeLeft==1){
            binding.timeLeftLabel.text=getString(R.string.vip_discount)
            var index=0
            timer=TimerUtil.startTimerSeconds(1,object : TimerUtil.TimerSubscriber<Long>(){
                override fun onNext(sec: Long) {
                    // elapsedTime is not reset here, so a restart continues from the ticks already
                    // counted.
                    elapsedTime+=1
                    updateTimeLeft()
                    // Whenever the tick value is a multiple of 4, the next purchaser is shown,
                    // wrapping by modulo; with 3 users the order is 0, 1, 2, 0.
                    if (sec.toInt()%4==0){
                        vip.purchasers?.users?.let { users->
                            if (users.isNotEmpty()){
                                bindUser(users[index%users.size])
                                index+=1
                            }
                        }
                    }
                }
            }) as TimerUtil.TimerSubscriber<Long>
        }else{
            binding.vipTimeLeftLayout.setGone()
            binding.timeLeftBottomLayout.setGone()
        }
    }

    /**
     * Once the time has run out and the top layout is no longer visible, it returns at once, so
     * the hiding and rebuilding happen only on the first expired tick. For example, timeLeft 5 and
     * elapsedTime 5 give left 0, which hides both layouts.
     */
    private fun updateTimeLeft() {
        val left=timeLeft-elapsedTime
        if (left<=0 && binding.vipTimeLeftLayout.visibility!=View.VISIBLE){
            return
        }
        if (left>0){
            val format=timeFormatHsm(left.toInt())
            binding.timeLeftBottomView.text=format
            binding.timeLeftView.text=format
            binding.vipTimeLeftLayout.show2()
            binding.timeLeftBottomLayout.show2()
        }else{
            binding.vipTimeLeftLayout.setGone()
            binding.timeLeftBottomLayout.setGone()
            if (pendingProduct!=null){
                bindProductItems()
            }
        }
    }

    /**
     * Fills the purchaser banner, then fades it in with each rotation.
     */
    private fun bindUser(user: User) {
        binding.userAvatarView.loadImageOrIgnore(user.avatar)
        binding.userNickNameMessage.text=String.format(getString(R.string.max_user_in),user.nickname)
        ViewAnimations.fadeIn(binding.userLayout)
    }

    /**
     * Resolves the price the same way as bindCoupon: store details when they are loaded, server
     * values otherwise. The amount is formatted by BillingClientUtil.
     */
    private fun bindSelectedProduct(m: ProductItem) {
        val bilis=BillingClientUtil
        val productDetails=bilis.productMap[m.googleKeyId]
        val currency= productDetails?.let {
            it.getFormattedPrice()
        }?:"${m.currency}"
        val amount=if (productDetails!=null){
            productDetails.getPriceAmount(m.googlePid?:"")?:m.price
        }else{
            m.price
        }
        binding.codeView.text=currency
        binding.priceView.text=bilis.formatPrice(amount)
        binding.codeValueView.text="/"+m.title
        val tag=m.tag
        // An empty or null tag hides the tag view instead of showing blank text.
        if (!tag.isNullOrEmpty()){
            binding.bottomProductTagView.setTextOrHide(tag)
        }else{
            binding.bottomProductTagView.setGone()
        }
    }

    private fun startPurchase() {
        selectedProduct?.let {
            var product=it
            // The discount is applied here based on the product's own time_left and the server
            // timeLeft, not on elapsedTime.
            if ((product.time_left?:0)>0 && timeLeft>0){
                if (product.discount_product!=null){
                    product=product.discount_product?:product
                }
            }
            val pid = product.googlePid ?: ""
            // The purchase is treated as a subscription when the store product id contains "sub"
            // in any letter case; a missing id or parent id is sent as an empty string.
            startGooglePurchase(product.id.toString(), pid,product.google_pid_parent ?: "", pid.contains("sub", ignoreCase = true))
        }
    }

    private fun updateUpButton() {
        // The bottom bar slides out when buyView lies fully on screen, with its top at least one
        // back-button height down and its bottom within App.screenHeight. Otherwise the up button
        // and the bottom bar come back.
        if (binding.buyView.getWindowY() - binding.backView.height >= 0 && binding.buyView.getWindowY() + binding.buyView.height <= App.screenHeight) {
            // The visibility checks make each animation run only on a change of state, not on
            // every scroll event.
            if (binding.upImage.visibility == View.VISIBLE) {
                binding.upImage.setGone()
                ViewAnimations.slideDownOut(binding.bottomLayout)
            }
        } else {
            if (binding.upImage.visibility == View.GONE) {
                binding.upImage.show2()
                ViewAnimations.slideUpIn(binding.bottomLayout)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the countdown after a pause only when no live subscription exists.
        if (timer==null || timer?.isUnsubscribed==true){
            startCountdown()
        }

    }

    /**
     * 支付状态回调
     * 成功后刷新用户信息并展示购买成功页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        // Only status 1 is handled. After the refreshed user is saved, the success panel is shown
        // first, and then the oauth data decides whether the bind dialog appears.
        if (event.status == 1) {
            UserHolder.refreshUser { user ->
                UserPrefs.saveUser(user)
                // Read before the request so that the dialog action can pass it to account
                // creation; a null value becomes an empty string.
                val thirdAuth = user.thirdAuth ?: ""
                showBuySuccess(user.max_expired?:0)
                HttpUtil.getOauthData(object : HttpCallback<OauthData>() {
                    override fun onSuccess2(oauth: OauthData) {
                        if (oauth.need_bind == "1") {
                            DialogHelper2.showBindDialog(this@BuyMaxActivity) {
                                val bd = Bundle()
                                bd.putString("thirdAuth", thirdAuth)
                                startActivityWithExtras(
                                    CreateAccountActivity::class.java,
                                    bd
                                )
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Hides the purchase parts of the page. The minimum height is set in a post so that it uses
     * the scroll view's measured height and the success panel fills the visible area.
     */
    private fun showBuySuccess(timeTo:Long){
        binding.upImage.setGone()
        binding.bottomLayout.setGone()
        binding.vipInfoLayout.setGone()
        binding.scrollView.show2()
        binding.buySuccessLayout.show2()
        binding.scrollView.post{
            binding.buySuccessLayout.minimumHeight=binding.scrollView.measuredHeight
        }
        binding.buySuccessMessageView.background = DrawableHelper.roundedSolidInt("#13234C", DensityUtil.dpToPx(13))
        binding.studyNowView.background = DrawableHelper.gradientBackground4(
            startColor = Color.parseColor("#3E78FF"),
            middleColor = Color.parseColor("#5168FF"),
            endColor = Color.parseColor("#FE78FF"),
            backgroundColor = Color.parseColor("#00000000"),
            radius = DensityUtil.dpToPx(13)
        )
        binding.studyNowView.setOnClickListener {
            finish()
        }
        // timeTo is taken as seconds and multiplied by 1000 for Date; a missing expiry arrives as
        // 0.
        binding.maxTimeView.setHtmlText(String.format(getString(R.string.max_expired_format),AppState.dateFormat.format(Date(timeTo*1000))))
    }

    override fun onDestroy() {
        // The protocol click listener is cleared before super.onDestroy, and the timer is
        // cancelled after it, so no further ticks update the views.
        binding.protocolView.clearClickListener()
        super.onDestroy()
        timer?.unsubscribe()
    }

    override fun finish() {
        // A guide launch that was not left for the other purchase screen starts the main screen,
        // but only when none is found in the activity stack, so there is always a screen to return
        // to.
        if (!buyNavigated && isGuide) {
            val mainActivity = ActivityStack.getInstance().findActivity(MainActivity::class.java)
            if (mainActivity == null) {
                this.startActivityWithBundle(MainActivity::class.java, Bundle().apply {
                    putBoolean("isGuide", isGuide)
                })
            }
        }
        super.finish()
    }
}
