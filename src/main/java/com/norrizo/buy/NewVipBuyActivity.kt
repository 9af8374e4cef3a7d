/*
 * Shows a VIP purchase page. It loads the VIP offer from the server and rebuilds a scrolling
 * content area: a price header comes first, followed by optional sections for courses, recorded
 * lives, training, AI, privileges, comments and colleges. The chosen product is turned into a
 * Package for purchase. The header's product selector writes topProduct, while the pinned bottom
 * bar buys bottomProduct, the hotted product found when the data was bound. A countdown job and a
 * rotating purchaser-banner job run on the activity's main scope; rebuilding the header cancels
 * both, and a countdown that reaches zero reloads the page.
 */
package com.norrizo.buy

import app.binding.VipBuyNewBinding as ActivityVipBuyNewBinding
import app.binding.VipBuyNewAiBinding
import app.binding.VipBuyNewClassBinding
import app.binding.VipBuyNewCommentBinding
import app.binding.VipBuyLiveRecordBinding as VipBuyNewLiveRecordBinding
import app.binding.VipBuyNewPriceBinding
import app.binding.VipBuyNewSchoolBinding
import app.binding.VipBuyNewTrainBinding
import app.binding.VipBuyNewVipAdvBinding
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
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
import com.norrizo.comm.logScreenView
import com.norrizo.comm.loadImage
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.event.PayStatusEvent
import com.norrizo.http.HttpUtil
import com.norrizo.live.LiveRecordListActivity
import com.norrizo.max.BuyMaxActivity
import com.norrizo.me.BuySuccessActivity
import com.norrizo.utils.BillingClientUtil
import dialog.DialogHelper
import dialog.UserHolder
import billing.currencyCode
import dialog.getPriceAmount as price
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.adapter2.ProfilePagerAdapter
import app.ui.adapter2.VipPrivilegeAdapter
import app.span.FourGroupSpan
import com.norrizo.comm.isDebug
import util.NetworkUtils
import util.UserPrefs
import com.norrizo.comm.dip2px
import com.norrizo.comm.goToAction
import com.norrizo.comm.htmlFormat
import com.norrizo.comm.formatTimeInYMd
import com.norrizo.comm.getReplaceUrl
import http.HttpCallback

/**
 * Delegating CoroutineScope to MainScope makes every launch here run on the main thread, so the
 * countdown and banner loops can touch views directly; onDestroy cancels the whole scope.
 */
class NewVipBuyActivity : BasePayActivity(), CoroutineScope by MainScope() {

    // UI Variables
    private val binding by lazy(BindingInflater(this))
    /**
     * Pixel height of toolbar plus status bar, used as the divisor that turns scroll distance into
     * the toolbar background's alpha.
     */
    private val toolbarHeight by lazy { resources.getDimension(R.dimen.toolbar_height) + resources.getDimension(R.dimen.status_bar_height) }
    /**
     * Rounded left-to-right gradient built from the skin's button colours and shared by both buy
     * buttons; it stays null when the skin has no buttonBg.
     */
    private var buttonBackground: GradientDrawable? = null
    /**
     * Views from the most recently inflated price header, kept so the countdown and agreement text
     * can update them after createPriceView returns; each reload replaces them.
     */
    private var priceTimeTickGroup: Group? = null
    private var priceTimeTickAllView: TextView? = null
    private var protocolView: TextView? = null

    // Business Variables
    private var timeTickJob: Job? = null
    /**
     * Rotates the purchaser banner in an endless loop, so it must be cancelled before a new header
     * is built.
     */
    private var purchasersJob: Job? = null
    /**
     * Product selected in the header's product list and bought by the header button; reset to null
     * on each rebind, then set to the hotted product.
     */
    private var topProduct: NewHomeLiveProduct? = null
    /**
     * Product shown and bought from the pinned bottom bar; assigned only when a hotted product
     * exists and never cleared, so a reload without a hotted item keeps the previous one.
     */
    private var bottomProduct: NewHomeLiveProduct? = null

    /**
     * Seconds left on the offer, decremented once a second by the countdown job and also read by
     * updatePriceText.
     */
    private var timeLeft = 0

    /**
     * Wires the back button, scroll fading, bottom-bar purchase and help link, and starts the
     * first data load. The first access to binding also inflates and installs the layout.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        logScreenView("Pay_VIP")
        binding.iconBack.setOnClickListener { closeActivity() }
        loadVipData()

        // Up to 350 px of scroll, the toolbar background fades in linearly and the bottom bar
        // stays hidden; past it the toolbar is opaque and the bar shows. Example: toolbarHeight
        // 400 px and scrollY 200 give alpha 0.5.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val targetHeight = 350
            if (binding.scrollView.getScrollY() > targetHeight) {
                binding.toolBarBgView.alpha = 1.0f
                binding.bottomLayout.show2()
            } else {
                val alpha = binding.scrollView.getScrollY() * 1.0f / toolbarHeight
                binding.toolBarBgView.alpha = alpha
                binding.bottomLayout.setGone()
            }
        })

        // The bottom bar passes true, so buy() uses bottomProduct rather than the header
        // selection.
        binding.viewBuy.setOnClickListener { buy(true) }

        binding.tvBuyProblem.setOnClickListener {
            // An action string stored in preferences wins. When it is empty, a built-in action
            // string chosen by the debug flag is used. Either way goToAction interprets it.
            var url = UserPrefs.getString2("hsk_localPayCancelAndroidParams")
            if("" == url) {
                url = if(isDebug()) {
                    "action≈com.norrizo.me.SessionDetailActivity,sid≈18d2299e6a9d71778e9af1fdd8f40c4a,title≈Jordan.Lee,csc≈1"
                } else {
                    "action≈com.norrizo.me.SessionDetailActivity,sid≈8750baa994cbe877f443ff6397259228,title≈Jordan.Lee,csc≈1"
                }
            }
            goToAction(url, this)
        }

        binding.tvBuyProblem.text = "${getString(R.string.can_not_pay)}${getString(R.string.contact_us)}"
    }

    /**
     * Cancelling the scope stops the countdown and purchaser loops along with any other coroutine
     * launched here.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    /**
     * Back is consumed and routed through closeActivity so both exits share one path.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Delivered on the main thread; status 1 is treated as a completed payment. The user refresh
     * is asynchronous and its save may run after this screen has finished; the success screen
     * opens right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        if (event.status == 1) {
            UserHolder.refreshUser { user ->
                UserPrefs.saveUser(user)
            }
            finish()
            startActivity(BuySuccessActivity::class.java)
        }
    }

    /**
     * Reusing the running instance only scrolls back to the top; the data is not reloaded.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * Fetches the agreement content and hands it to WebActivity as the "data" extra with the
     * agreement title; the loading dialog closes in onFinish whether or not the call succeeds.
     */
    private fun openAgreement() {
        showLoadingDialog()
        HttpUtil.renewalProtocol(object : HttpCallback<String>(this) {
            override fun onFinish() {
                dismissLoadingDialog()
            }

            override fun onSuccess2(data: String) {
                val bundle = Bundle()
                bundle.putString("data", data)
                bundle.putString("title", getString(R.string.msg_xieyi_per))
                startActivityWithBundle(WebActivity::class.java, bundle)
            }
        })
    }

    /**
     * Appends the stored language preference to the page address as a fragment, so the web page
     * can pick its language client-side.
     */
    private fun openPrivacyPolicy() {
        val url = "https://f.cdn.example/h5/privacy/hsk/protocol.html#lang=${UserPrefs.getString2("LAUNAGE")}"
        startActivityWithExtra(WebActivity::class.java, "url", url)
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * Picks bottomProduct when noPrivateData is true, otherwise topProduct, and does nothing when
     * that is null. Only id, hotted, discount, the two Google ids and the payssion URL come from
     * the product. Every other positional Package field gets a zero or empty default, and null
     * product values become 0, 0.0 or "".
     */
    private fun buy(noPrivateData: Boolean = false) {(if (noPrivateData) bottomProduct else topProduct)?.let {
        // The analytics event name joins the buried point's name and channel with an underscore,
        // e.g. name "a" and channel "b" give "a_b". It is logged before the lifetime check below,
        // so blocked purchases are still counted.
        val buried_point = it.buried_point
        if (buried_point != null) {
            val eventName = "${buried_point.name}_${buried_point.channel}"
            logAnalyticsEvent(eventName)
        }

        val pkg = Package(
            it.id ?: 0, 0, "", "", "", "", 0, "", 0.0, 0.0, 0, it.hotted ?: 0, 0,
            it.discount ?: 0.0, "", "", "", it.googlePid ?: "", it.google_pid_parent ?: "",
            it.payssion_url, 0, null
        )

        // A stored lifetime-membership flag stops every purchase here with a toast, before
        // selectBuyType is reached.
        if (UserPrefs.getBoolean2("local_vip_plus_lifetime", false)) {
            Toast.makeText(this, R.string.msg_vip_lifetime, Toast.LENGTH_SHORT).show()
            return
        }
        // Only sub == 1 marks a subscription; null or any other value takes the one-time purchase
        // path in selectBuyType.
        val isSubscriber = it.sub != null && it.sub == 1
        selectBuyType(pkg, isSubscriber)
    } }

    /**
     * Does nothing until a price header has set protocolView. For subscriptions, both titles go
     * into the format string: the msg_xieyi_per title opens the fetched agreement and the
     * msg_xieyi title opens the privacy page. Otherwise only the msg_xieyi title appears, linked
     * to the privacy page. The string resource must contain a placeholder that yields these
     * titles, because the span ranges come from indexOf.
     */
    private fun setAgreementText(isSubscriber: Boolean) {
        protocolView?.let {
            val str = getString(R.string.new_vip_click_buy_with_agree)
            val xieyi = "《${getString(R.string.msg_xieyi)}》"
            val xieyiPolicy = "《${getString(R.string.msg_xieyi_per)}》"
            // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
            it.movementMethod = LinkMovementMethod.getInstance()
            if (isSubscriber) {
                val string = String.format(str, "$xieyiPolicy$xieyi")
                val span = SpannableStringBuilder(string)
                span.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(view: View) {
                            openAgreement()
                        }

                        // Links keep the normal paint but are recoloured and drawn without an
                        // underline.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor("#6F879E")
                            ds.isUnderlineText = false
                        }
                    },
                    string.indexOf(xieyiPolicy, 0),
                    string.indexOf(xieyiPolicy, 0) + xieyiPolicy.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                span.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(view: View) {
                            openPrivacyPolicy()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor("#6F879E")
                            ds.isUnderlineText = false
                        }
                    },
                    string.indexOf(xieyi, 0),
                    string.indexOf(xieyi, 0) + xieyi.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                it.text = span
            } else {
                val string = String.format(str, xieyi)
                val span = SpannableStringBuilder(string)
                span.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(view: View) {
                            openPrivacyPolicy()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor("#6F879E")
                            ds.isUnderlineText = false
                        }
                    },
                    string.indexOf(xieyi),
                    string.indexOf(xieyi) + xieyi.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                it.text = span
            }
        }
    }

    /**
     * Runs at start and again whenever the countdown expires; each success rebuilds the whole
     * content area through showVipData.
     */
    private fun loadVipData() {
        showLoadingDialog()
        HttpUtil.getNewVipInfo(null, object : HttpCallback<NewVipBean>(this@NewVipBuyActivity) {
            override fun onFinish() {
                super.onFinish()
                dismissLoadingDialog()
            }

            override fun onSuccess2(data: NewVipBean) {
                super.onSuccess2(data)
                showVipData(data)
            }
        })
    }

    /**
     * Clearing first lets a reload replace every section. The call order fixes the section order
     * on screen, with the price header at the top, and each bind step adds its view only when its
     * part of the bean is non-null.
     */
    private fun showVipData(data: NewVipBean) {
        binding.contentView.removeAllViews()
        binding.contentView.addView(createPriceView(data))

        bindCourse(data)
        bindLiveRecord(data)
        bindTraining(data)
        bindAiCourse(data)
        bindPrivilege(data)
        bindComments(data)
        bindColleges(data)
    }

    private fun createPriceView(data: NewVipBean): View {
        // Cancelling the old loops first stops them from updating views of a header that is about
        // to be discarded.
        timeTickJob?.cancel()
        purchasersJob?.cancel()
        val inflater = LayoutInflater.from(this)
        val priceBind = VipBuyNewPriceBinding.inflate(inflater, null, false)
        // Switches to the higher-tier purchase screen, forwarding all extras this activity was
        // started with, then finishes this one.
        priceBind.buyChaoPlusView.setOnClickListener {
            val bundle = Bundle()
            intent.extras?.let {
                bundle.putAll(it)
            }
            startActivityWithBundle(BuyMaxActivity::class.java, bundle)
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_out)
            finish()
        }
        priceTimeTickGroup = priceBind.groupPriceTimeTick
        priceTimeTickAllView = priceBind.tvPriceTimeTickAll
        protocolView = priceBind.tvProtocol

        val plusMessageView = priceBind.userPlusMessageView
        // Fills the membership-status line asynchronously; a later product selection overwrites
        // this text.
        setPlusMessageLoad(plusMessageView)

        data.skin?.bg?.let {
            if (it.isNotEmpty()) {
                loadImage(it, priceBind.imageBgView)
            }
        }
        // A colour that fails to parse is caught and logged, leaving buttonBackground as it was.
        // Missing colours default to white. The eight radii are x and y for four corners, each 50
        // dp.
        data.skin?.buttonBg?.let {
            try {
                val gradient = GradientDrawable()
                val radius = dip2px(50f).toFloat()
                gradient.setCornerRadii(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
                gradient.setColors(intArrayOf(
                    Color.parseColor(it.from ?: "#FFFFFF"),
                    Color.parseColor(it.to ?: "#FFFFFF")
                ))
                gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
                gradient.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                binding.toolBarBgView.setBackgroundColor(Color.parseColor(it.from ?: "#FFFFFF"))
                buttonBackground = gradient
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The refund row starts hidden. A fee shows all four views and opens the fee dialog on
        // tap. A vipdes block runs afterwards and wins when both are present: it hides the help
        // icon, sets its own icon and title, and replaces the click with opening its URL.
        priceBind.bgRefundView.setGone()
        priceBind.ivRefundView.setGone()
        priceBind.tvRefundView.setGone()
        priceBind.ivRefundHelpView.setGone()
        data.fee?.let {
            priceBind.bgRefundView.show2()
            priceBind.ivRefundView.show2()
            priceBind.tvRefundView.show2()
            priceBind.ivRefundHelpView.show2()
            priceBind.bgRefundView.setOnClickListener { v ->
                DialogHelper.showVipFeeDialog(this, it)
            }
        }
        data.vipdes?.let {
            priceBind.bgRefundView.show2()
            priceBind.ivRefundView.show2()
            priceBind.tvRefundView.show2()
            priceBind.ivRefundHelpView.setGone()
            priceBind.ivRefundView.loadImageOrIgnore(it.icon)
            priceBind.tvRefundView.text = it.title
            priceBind.bgRefundView.setOnClickListener { v ->
                startActivityWithExtra(WebActivity::class.java, "url", it.url ?: "")
            }
        }

        data.products?.let { products ->
            if (products.discountProduct != null && (products.timeLeft ?: 0) > 0) {
                products.list?.let {
                    val count = it.size
                    for (i in 0 until count) {
                        if (it[i].hotted != null && it[i].hotted == 1) {
                            it[i] = products.discountProduct!!
                            break
                        }
                    }
                }
            }

            // Each item is priced by fillProductPrice. If several items are hotted, the last one
            // ends up as both topProduct and bottomProduct.
            topProduct = null
            products.list?.forEach {
                fillProductPrice(it)
                if (it.hotted != null && it.hotted == 1) {
                    topProduct = it
                    bottomProduct = it
                }
            }
            // The selection callback only updates topProduct, not bottomProduct. For a
            // subscription with duration 12 it shows vip_sub_message2, for other subscriptions
            // vip_sub_message, and for one-time products it clears the message text.
            priceBind.productItemLayout.setProducts(
                (products.timeLeft ?: 0) > 0,
                products.list,
                products.discountProduct
            ) {
                topProduct = it
                val isSupscriber = it.sub != null && it.sub == 1
                setAgreementText(isSupscriber)
                priceBind.userPlusMessageView.show2()
                if (topProduct != null && topProduct!!.sub != null && topProduct!!.sub == 1) {
                    if (topProduct!!.duration != null && topProduct!!.duration == 12) {
                        priceBind.userPlusMessageView.text = getString(R.string.vip_sub_message2)
                    } else {
                        priceBind.userPlusMessageView.text = getString(R.string.vip_sub_message)
                    }
                } else {
                    priceBind.userPlusMessageView.text = ""
                }
            }

            // The initial agreement text follows the hotted product; with none, topProduct is null
            // and the non-subscription text is used.
            setAgreementText(topProduct?.sub != null && topProduct?.sub == 1)

            // updatePriceText hides the countdown views, so startTimeTick must run after it to
            // show them again when the offer is still timed.
            updatePriceText()
            priceBind.tvPriceTimeTick.text = products.timeLeftLabel
            // The countdown starts only when showTimeLeft is 1; any other value passes 0, which
            // just hides the countdown views.
            startTimeTick(if (products.showTimeLeft != null && products.showTimeLeft == 1) products.timeLeft ?: 0 else 0)
        }

        //  付款的人
        data.purchasers?.let {
            // Each pass shows users[i % size], so with three users i = 4 shows users[1]. A user
            // gets 2 s with the in-animation, then the same text with the out-animation for 1 s,
            // about 3 s per user. The tap target always follows the user currently shown. The loop
            // ends only when purchasersJob is cancelled.
            if (it.users != null && it.users!!.isNotEmpty()) {
                priceBind.buyUserLayout.show2()
                val str = getString(R.string.vip_user_in)
                purchasersJob = launch {
                    var i = 0
                    while (true) {
                        val user = it.users!![i % it.users!!.size]
                        priceBind.buyUserLayout.setOnClickListener { v ->
                            followUser(user)
                        }
                        if (user.avatar?.isNotEmpty() == true) {
                            loadImage(user.avatar!!, priceBind.avatarView)
                        } else {
                            priceBind.avatarView.setImageResource(R.mipmap.avatar)
                        }
                        priceBind.tvBuyName.text = htmlFormat(String.format(str, user.nickname.toString()))
                        priceBind.tvBuyName.animation = AnimationUtils.loadAnimation(this@NewVipBuyActivity, R.anim.new_vip_purchasers_bottom_in)
                        delay(2000L)
                        priceBind.tvBuyName.text = htmlFormat(String.format(str, user.nickname.toString()))
                        priceBind.tvBuyName.animation = AnimationUtils.loadAnimation(this@NewVipBuyActivity, R.anim.new_vip_purchasers_top_out)
                        delay(1000L)
                        ++i
                    }
                }
            }
        }
        // The gradient is applied only when the skin produced one; otherwise both buttons keep
        // their layout backgrounds.
        if(buttonBackground != null) {
            priceBind.tvBuy.background = buttonBackground
            binding.viewBuy.background = buttonBackground
        }
        // The header button calls buy() with the default false, so it buys the selection in the
        // header's product list.
        priceBind.tvBuy.setOnClickListener {
            buy()
        }
        return priceBind.root
    }

    private fun setPlusMessageLoad(plusMessageView: TextView) {
        HttpUtil.getUserInfo(VipStatusCallback(plusMessageView, this))
    }

    /**
     * Restarting cancels any running countdown first, so only one job ever decrements timeLeft.
     * Days, hours, minutes and seconds are padded to two digits. Example: 90061 s gives "
     * 01:01:01:01"; 100 days or more show three day digits. The span starts at index 1, skipping
     * the leading space.
     */
    private fun startTimeTick(time: Int) {
        timeTickJob?.cancel()
        timeLeft = time
        if (timeLeft > 0) {
            priceTimeTickGroup?.show2()
            binding.tvTimeTick.show2()
            binding.tvTimeTickAll.show2()
            timeTickJob = launch {
                while (timeLeft > 0) {
                    val d =
                        if (timeLeft / 86400 >= 10) (timeLeft / 86400).toString() else "0" + (timeLeft / 86400).toString()
                    val h =
                        if (timeLeft / 3600 % 24 >= 10) (timeLeft / 3600 % 24).toString() else "0" + (timeLeft / 3600 % 24).toString()
                    val m =
                        if (timeLeft / 60 % 60 >= 10) (timeLeft / 60 % 60).toString() else "0" + (timeLeft / 60 % 60).toString()
                    val s = if (timeLeft % 60 >= 10) (timeLeft % 60).toString() else "0" + (timeLeft % 60).toString()
                    val timeText = " $d:$h:$m:$s"
                    binding.tvTimeTickAll.text = SpannableStringBuilder(timeText).apply { setSpan(FourGroupSpan(), 1, timeText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE) }
                    priceTimeTickAllView?.text = SpannableStringBuilder(timeText).apply { setSpan(FourGroupSpan(), 1, timeText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE) }
                    // After the final second the views are hidden and the page reloads, which
                    // builds a new header and restarts the countdown from the server's fresh
                    // value.
                    delay(1000L)
                    --timeLeft
                }
                priceTimeTickGroup?.setGone()
                binding.tvTimeTick.setGone()
                binding.tvTimeTickAll.setGone()
                // The offer has run out, so reload the page data
                loadVipData()
            }
        } else {
            priceTimeTickGroup?.setGone()
            binding.tvTimeTick.setGone()
            binding.tvTimeTickAll.setGone()
        }
    }

    /**
     * Prices the pinned bar from bottomProduct. The store entry in BillingClientUtil.productMap,
     * keyed by googleKeyId and priced by googlePid, is preferred; the server price is the
     * fallback, with null as 0. Example: 9.99, "USD" and text "month" give the formatted 9.99
     * followed by " USD/month".
     */
    private fun updatePriceText() {
        bottomProduct?.let {
            val googlePid = it.googlePid
            val sku = BillingClientUtil.productMap[it.googleKeyId]
            val currencyCode = sku?.currencyCode() ?: it.currency.toString()

            val price = if (sku != null) {
                sku.price(googlePid ?: "") ?: (it.price ?: 0).toDouble()
            } else (it.price ?: 0).toDouble()

            binding.tvPrice.text = "${BillingClientUtil.formatPrice(price)} $currencyCode/${it.text}"
            // Old price and countdown views are reset on every call; startTimeTick is what shows
            // the countdown again.
            binding.tvPriceOld.setGone()
            binding.tvTimeTick.setGone()
            binding.tvTimeTickAll.setGone()

            // Only a hotted product with an original_product gets a struck-through old price. Its
            // amount comes from the original product's store entry, else originalPrice, else 0.0.
            // Its currency comes from that store entry, else the current product's currency.
            if (it.hotted != null && it.hotted == 1) {
                if (timeLeft > 1) {
                    binding.tvTimeTick.setGone()
                    binding.tvTimeTickAll.setGone()
                }
                if (it.original_product != null) {
                    val oriPid = it.original_product!!.googlePid
                    val oriSku = BillingClientUtil.productMap[it.original_product!!.googleKeyId]
                    val oriCurrencyCode = oriSku?.currencyCode() ?: it.currency.toString()
                    var oriPirce = 0.0

                    val skuPrice = if (oriSku != null) oriSku.price(oriPid ?: "") else null
                    if (skuPrice != null) {
                        oriPirce = skuPrice
                    } else {
                        it.originalPrice?.let { original ->
                            oriPirce = original.toDouble()
                        }
                    }

                    binding.tvPriceOld.show2()
                    val oldSpan = SpannableStringBuilder("${BillingClientUtil.formatPrice(oriPirce)} $oriCurrencyCode")
                    oldSpan.setSpan(StrikethroughSpan(), 0, oldSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    binding.tvPriceOld.text = oldSpan
                }
            }
        }
    }

    /**
     * Needs more than three items and then shows only the first four icons, skipping empty URLs.
     * With fewer items the section shows just its title.
     */
    private fun bindColleges(data: NewVipBean) {
        data.colleges?.let { model ->
            val inflater = LayoutInflater.from(binding.contentView.context)
            val colleges = VipBuyNewSchoolBinding.inflate(inflater, binding.contentView, false)
            binding.contentView.addView(colleges.root)

            colleges.tvTitle.text = model.title
            model.items?.let {
                if(it.size > 3) {
                    it[0].icon?.let { icon ->
                        if (icon.isNotEmpty()) {
                            loadImage(icon, colleges.ivVipBuyNewSchool1)
                        }
                    }
                    it[1].icon?.let { icon ->
                        if (icon.isNotEmpty()) {
                            loadImage(icon, colleges.ivVipBuyNewSchool2)
                        }
                    }
                    it[2].icon?.let { icon ->
                        if (icon.isNotEmpty()) {
                            loadImage(icon, colleges.ivVipBuyNewSchool3)
                        }
                    }
                    it[3].icon?.let { icon ->
                        if (icon.isNotEmpty()) {
                            loadImage(icon, colleges.ivVipBuyNewSchool4)
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs at least three items and fills exactly three title, content and icon slots; with fewer
     * only the section title is set.
     */
    private fun bindCourse(data: NewVipBean) {
        data.course?.let { model ->
            val inflater = LayoutInflater.from(binding.contentView.context)
            val course = VipBuyNewClassBinding.inflate(inflater, binding.contentView, false)
            binding.contentView.addView(course.root)

            course.tvTitle.text = model.title
            model.items?.let {
                if(it.size > 2) {
                    // 1
                    course.tvClassTitle1.text = it[0].title
                    course.tvClassContent1.text = it[0].content
                    it[0].icon?.let { icon ->
                        if (icon.isNotEmpty()) {
                            loadImage(it[0].icon!!, course.ivVipBuyNewCourse1)
                        }
                    }
                    // 2
                    course.tvClassTitle2.text = it[1].title
                    course.tvClassContent2.text = it[1].content
                    it[1].icon?.let { icon ->
                        if (icon.isNotEmpty()) {
                            loadImage(it[1].icon!!, course.ivVipBuyNewCourse2)
                        }
                    }
                    // 3
                    course.tvClassTitle3.text = it[2].title
                    course.tvClassContent3.text = it[2].content
                    it[2].icon?.let { icon ->
                        if (icon.isNotEmpty()) {
                            loadImage(it[2].icon!!, course.ivVipBuyNewCourse3)
                        }
                    }
                }
            }
        }
    }

    /**
     * Built from the incisively block; the avatar URL goes through getReplaceUrl before Glide
     * loads it. A tap anywhere on the card logs an event and opens the recorded-live list.
     */
    private fun bindLiveRecord(data: NewVipBean) {
        data.incisively?.let { model ->
            val inflater = LayoutInflater.from(binding.contentView.context)
            val liveRecord = VipBuyNewLiveRecordBinding.inflate(inflater, binding.contentView, false)
            binding.contentView.addView(liveRecord.root)

            liveRecord.tvTitle.text = model.title
            liveRecord.tvContent.text = model.content

            liveRecord.imageBg.loadImageOrIgnore(model.bgImg)
            Glide.with(this).load(getReplaceUrl(model.headImg)).into(liveRecord.imageAvatar)

            liveRecord.root.setOnClickListener {
                logAnalyticsEvent("Pay_VIP_ClickVideoCourse")
                startActivity(LiveRecordListActivity::class.java)
            }
        }
    }

    /**
     * Same three-slot rule as the course section: at least three items are needed, and the rest
     * are ignored.
     */
    private fun bindTraining(data: NewVipBean) {
        data.training?.let { model ->
            val inflater = LayoutInflater.from(binding.contentView.context)
            val training = VipBuyNewTrainBinding.inflate(inflater, binding.contentView, false)
            binding.contentView.addView(training.root)

            training.tvTitle.text = model.title
            model.items?.let {
                if(it.size > 2) {
                    // 1
                    training.tvTrainTitle1.text = it[0].title
                    training.tvTrainContent1.text = it[0].content
                    it[0].icon?.let { icon ->
                        if (icon.isNotEmpty()) {
                            loadImage(it[0].icon!!, training.ivVipBuyNewTrain1)
                        }
                    }
                    // 2
                    training.tvTrainTitle2.text = it[1].title
                    training.tvTrainContent2.text = it[1].content
                    it[1].icon?.let { icon ->
                        if (icon.isNotEmpty()) {
                            loadImage(it[1].icon!!, training.ivVipBuyNewTrain2)
                        }
                    }
                    // 3
                    training.tvTrainTitle3.text = it[2].title
                    training.tvTrainContent3.text = it[2].content
                    it[2].icon?.let { icon ->
                        if (icon.isNotEmpty()) {
                            loadImage(it[2].icon!!, training.ivVipBuyNewTrain3)
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs at least two items and fills only the first two titles and contents; this section has
     * no icons.
     */
    private fun bindAiCourse(data: NewVipBean) {
        data.ai?.let { model ->
            val inflater = LayoutInflater.from(binding.contentView.context)
            val ai = VipBuyNewAiBinding.inflate(inflater, binding.contentView, false)
            binding.contentView.addView(ai.root)

            ai.tvTitle.text = model.title
            model.items?.let {
                if(it.size > 1) {
                    // 1
                    ai.tvAiTitle1.text = it[0].title
                    ai.tvAiContent1.text = it[0].content
                    // 2
                    ai.tvAiTitle2.text = it[1].title
                    ai.tvAiContent2.text = it[1].content
                }
            }
        }
    }

    /**
     * The adapter receives both the section title and its items.
     */
    private fun bindPrivilege(data: NewVipBean) {
        data.vipPrivilege?.let { model ->
            val inflater = LayoutInflater.from(binding.contentView.context)
            val vipPrivilege = VipBuyNewVipAdvBinding.inflate(inflater, binding.contentView, false)

            binding.contentView.addView(vipPrivilege.root)
            vipPrivilege.tvTitle.text = model.title

            val adapter = VipPrivilegeAdapter(this@NewVipBuyActivity, model.title, model.items)
            vipPrivilege.list.adapter = adapter
        }
    }

    /**
     * offscreenPageLimit 3 keeps up to three pages on each side of the current one alive.
     */
    private fun bindComments(data: NewVipBean) {
        data.comments?.let { model ->
            val inflater = LayoutInflater.from(binding.contentView.context)
            val comments = VipBuyNewCommentBinding.inflate(inflater, binding.contentView, false)
            binding.contentView.addView(comments.root)

            comments.tvTitle.text = data.comments?.title
            comments.viewPagerSe.offscreenPageLimit = 3
            comments.viewPagerSe.adapter = ProfilePagerAdapter(this@NewVipBuyActivity, data.comments?.items)
        }
    }

    /**
     * Used as the lazy initializer for binding: the first access inflates the layout and calls
     * setContentView, so nothing reads binding's views before that access.
     */
    private class BindingInflater(private val activity: Activity) : () -> ActivityVipBuyNewBinding {
        override fun invoke(): ActivityVipBuyNewBinding {
            return ActivityVipBuyNewBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }
        }
    }

    /**
     * Fills the membership line from fetched user info; an error hides the line.
     */
    private class VipStatusCallback(
        private val view: TextView,
        private val activity: NewVipBuyActivity
    ) : HttpCallback<User>() {

        override fun showError(code: Int, msg: String) {
            view.setGone()
        }

        override fun onSuccess2(data: User) {
            showVipStatus(data)
        }

        /**
         * For type "vip", a vip_time_left of -1 shows the lifetime text with PLUS replaced by VIP.
         * Otherwise the expiry comes from user.vip in seconds, multiplied by 1000 for
         * milliseconds, e.g. 86400 becomes 86400000. Type "vip_plus" uses vip_plus_time_left and
         * user.vip_plus in the same way without the replacement. Any other type hides the line.
         */
        private fun showVipStatus(user: User) {
            val plus_left = user.vip_info?.vip_time_left?.toLong() ?: 0
            val vip_left = user.vip_info?.vip_plus_time_left?.toLong() ?: 0

            if(user.vip_info?.type == "vip") {
                if(plus_left == -1L) {
                    view.setTextOrHide(activity.getString(R.string.plus_life_time).replace("PLUS", "VIP"))
                } else {
                    val vipTime = String.format(activity.getString(R.string.plus_time_left_format).replace("PLUS", "VIP"), formatTimeInYMd((user.vip!! * 1000L)))
                    view.setTextOrHide(vipTime)
                }
            } else if(user.vip_info?.type == "vip_plus") {
                if(vip_left == -1L) {
                    view.setTextOrHide(activity.getString(R.string.plus_life_time))
                } else {
                    val vipTime = String.format(activity.getString(R.string.plus_time_left_format), formatTimeInYMd((user.vip_plus!! * 1000L)))
                    view.setTextOrHide(vipTime)
                }
            } else {
                view.setGone()
            }
        }
    }

    /**
     * Picking any item in the rank dialog flips the follow state. The position is ignored:
     * followed == 1 asks to unfollow, any other value asks to follow.
     */
    class FollowToggleCallback(
        private val activity: BasePayActivity,
        private val item: NewVipUesrsItem
    ) : DialogHelper.ItemSelectListener {

        override fun onItemSelected(pos: Int) {
            activity.toggleVipFollow(item, item.followed != 1)
        }

    }

    /**
     * With a network connection, requests the tapped purchaser's rank with a fixed field list and
     * shows the rank dialog, whose selection toggles following that user.
     */
    private fun followUser(item: NewVipUesrsItem) {
        if (NetworkUtils.checkNetwork(this)) {
            showLoadingDialog()
            HttpUtil.getUserRank("ans_total,all,ans_total_updated", item.uid.toString(), object : HttpCallback<Rank>(this@NewVipBuyActivity) {
                override fun onFinish() {
                    dismissLoadingDialog()
                }

                override fun onSuccess2(data: Rank) {
                    DialogHelper.showRankDialog(context, data, FollowToggleCallback(this@NewVipBuyActivity, item))
                }
            })
        } else {
            dismissLoadingDialog()
        }
    }

}
