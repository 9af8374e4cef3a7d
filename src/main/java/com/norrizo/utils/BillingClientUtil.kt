package com.norrizo.utils

import com.norrizo.comm.showToastRes
import android.app.Activity
import android.content.Context
import async.AsyncContext
import com.alibaba.fastjson.JSON
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.g_2
import com.android.billingclient.api.h_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.j_2
import com.android.billingclient.api.n_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.t_2
import com.android.billingclient.api.v_2
import com.android.billingclient.api.x_2
import com.google.common.collect.ImmutableList
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.ExternalPayment
import com.norrizo.bean.GooglePlayProductList
import com.norrizo.bean.ProductDataAndroid
import com.norrizo.bean.StatusModel
import com.norrizo.comm.logObject
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.toJsonString
import com.norrizo.event.PayStatusEvent
import com.norrizo.http.HttpUtil
import dialog.RemoteLogger
import dialog.RevenueReporter
import http.HttpCallback
import http.OrderApi
import java.text.DecimalFormat
import org.jetbrains.anko.doAsync

object BillingClientUtil {
    /**
     * This is keyed by o_2.b() from detail responses. Entries are added or replaced and never
     * removed.
     */
    val productMap = HashMap<String, o_2>()
    private val pendingOrders = HashMap<String, Any>()
    var isInitialized = false
    val isEnabled = true
    var isPayEnabled = true
    val productData = ProductDataAndroid()
    private val priceFormat = DecimalFormat("#.00")
    private var obfuscatedAccountId = ""
    // First pricing phase value of the chosen subscription offer
    private var offerToken = ""

    enum class ClientStatus {
        Finished,
        Disconnected
    }

    private val purchasesUpdatedListener =
        s_2 { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }

    private var billingClient = e_2.f(App.state.instance())
        .e(purchasesUpdatedListener)
        .c(
            n_2.c()
                .b()
                .a()
        ).d {
            // Every x_2 this listener receives is forwarded to reportPayment.
            reportPayment(it)
        }.a()

    fun startConnection(
        ctx: Context,
        action: (status: ClientStatus) -> Unit = ::ignoreStatus
    ): e_2 {
        try {
            // Exceptions are printed and swallowed, and the same client is returned either way.
            billingClient.j(BillingSetupListener(action, ctx))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return billingClient
    }

    private fun ignoreStatus(status: ClientStatus) {}

    class BillingSetupListener(
        private val action: (status: ClientStatus) -> Unit,
        private val context: Context
    ) :
        g_2 {
        override fun onBillingSetupFinished(billingResult: i_2) {
            this.logObject("BillingClientUtil:responseCode:${billingResult.b()}  debugMessage:${billingResult.a()}")
            if (billingResult.b() == 0) {
                this.logObject("BillingClientUtil:The BillingClient is ready. You can query purchases here.")
                // The flag is set before the request, so repeated setup callbacks fetch the
                // product list once. It is cleared on disconnect so that a reconnect fetches
                // again.
                if (!isInitialized) {
                    isInitialized = true
                    HttpUtil.getGooglePlayProducts(ProductListCallback(context))
                }
            }
            // The action runs for every response code, not only on success.
            action(ClientStatus.Finished)
        }

        override fun onBillingServiceDisconnected() {
            isInitialized = false
            this.logObject("BillingClientUtil:onBillingServiceDisconnected")
            action(ClientStatus.Disconnected)
        }

        class ProductListCallback(context: Context) : HttpCallback<GooglePlayProductList>(context) {
            override fun onSuccess(t: GooglePlayProductList) {
                t.inApp?.forEach { i -> queryProductDetails(i, false) }
                t.subs?.forEach { i -> queryProductDetails(i, true) }
                // The details queries answer asynchronously, and nothing here waits for them. The
                // status check runs 6000 ms later so productData has had time to fill.
                runAfterDelay(6000) { queryOrderStatus() }
            }

            class SyncCallback : HttpCallback<Any>()

            private fun queryOrderStatus() {
                try {
                    val code = productData.code
                    // With an empty code, no status query is made.
                    if (code.isNotEmpty()) {
                        HttpUtil.queryGoogleOrderStatus(code, StatusCallback())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            class StatusCallback : HttpCallback<StatusModel>() {
                override fun onSuccess(t: StatusModel) {
                    // Only status "1" triggers a sync, which sends every item in productData as
                    // one JSON string.
                    if (t.status == "1") {
                        val str = JSON.toJSONString(productData.items)
                        HttpUtil.syncGoogleProducts(str, SyncCallback())
                    }
                }
            }
        }
    }

    private fun queryProductDetails(
        productId: String?,
        isSub: Boolean,
        function: (o_2?) -> Unit = ::ignoreProductDetails
    ) {
        // Each query holds exactly one product, typed "subs" or "inapp" from isSub.
        val productBuilder = t_2.b_2.a()
        val productType = if (isSub) "subs" else "inapp"
        productBuilder.b(productId).c(productType)
        val queryProductDetailsParams =
            t_2.a()
                .b(
                    ImmutableList.of(
                        productBuilder.a()
                    )
                ).a()

        billingClient.g(
            queryProductDetailsParams
        ) { billingResult, productDetailsList ->
            onProductDetailsResponse(function, billingResult, productDetailsList)
        }
    }

    private fun ignoreProductDetails(skuDetails: o_2?) {
    }

    private fun onProductDetailsResponse(
        function: (o_2?) -> Unit,
        billingResult: i_2,
        productDetailsList: List<o_2>
    ) {
        // The callback gets only the first entry, or null for an empty list, and runs before
        // productMap is updated. Every entry is still cached below.
        if (productDetailsList.isNotEmpty()) {
            function(productDetailsList[0])
        } else {
            function(null)
        }

        productDetailsList.forEach {
            productMap[it.b()] = it
            productData.addProduct(it)
        }
    }

    fun launchPurchase(
        activity: Activity,
        pid: String,
        parentId: String?,
        offerId: String?,
        number: String,
        isSub: Boolean,
        errorBack: () -> Unit
    ) {
        doAsync {
            launchPurchaseAsync(parentId, pid, activity, offerId, number, isSub, errorBack, this)
        }
    }

    private fun launchPurchaseAsync(
        parentId: String?,
        productId: String,
        activity: Activity,
        offerId: String?,
        accountId: String,
        isSub: Boolean,
        errorBack: () -> Unit,
        asyncCtx: AsyncContext<BillingClientUtil>
    ) {
        // A non-empty parentId is the lookup and re-query key, while productId still filters
        // offers. For example, parentId "A" with pid "B" looks up "A" but matches offers on "B".
        val id = if (parentId.isNullOrEmpty()) productId else parentId
        val skuDetails: o_2? = productMap[id]
        if (skuDetails != null) {
            startBillingFlow(activity, skuDetails, productId, offerId, accountId, isSub)
        } else {
            asyncCtx.logObject("BillingClientUtil:未找到产品pid:$productId，parentId:$parentId 重新查询")
            // There is only one re-query. A second miss ends in errorBack.
            queryProductDetails(id, isSub) {
                retryLaunchPurchase(activity, productId, offerId, accountId, isSub, asyncCtx, parentId, errorBack, it)
            }
        }
    }

    private fun retryLaunchPurchase(
        activity: Activity,
        productId: String,
        offerId: String?,
        accountId: String,
        isSub: Boolean,
        asyncCtx: AsyncContext<BillingClientUtil>,
        parentId: String?,
        errorBack: () -> Unit,
        skuDetails: o_2?
    ) {
        if (skuDetails != null) {
            startBillingFlow(activity, skuDetails, productId, offerId, accountId, isSub)
        } else {
            asyncCtx.logObject("BillingClientUtil:重新查询未获取到结果isSub:$isSub, pid:$productId, parentId:$parentId")
            errorBack()
        }
    }

    private fun startBillingFlow(
        activity: Activity,
        skuDetails: o_2,
        productId: String?,
        offerId: String?,
        accountId: String,
        isSub: Boolean
    ) {
        // Each flow overwrites the shared id. reportPayment and PaymentCallback read it later, so
        // they see the most recent flow's value.
        obfuscatedAccountId = accountId
        RemoteLogger.logDebug("BillingClientUtil:", "Google Play 发起支付${skuDetails.toJsonString()}")

        val productList: List<h_2.b_2>
        if (isSub) {
            val offerList = skuDetails.d()
            // A single offer is taken whatever its ids. Otherwise the last offer whose a() equals
            // productId wins, and its b() must also equal offerId when one is given. No match
            // gives null and an empty offer token.
            val offerDetails: o_2.e_2? =
                if (offerList != null && offerList.size == 1) {
                    offerList.firstOrNull()
                } else {
                    if (!offerId.isNullOrEmpty()) {
                        offerList?.lastOrNull { it2 -> it2.a() == productId && it2.b() == offerId }
                    } else {
                        offerList?.lastOrNull { it2 -> it2.a() == productId }
                    }
                }

            val offerToken1 = offerDetails?.c() ?: ""
            // This is an empty string when no offer or phase exists. In-app flows leave the
            // previous value in place, so reportPayment sends whatever the last subscription flow
            // stored.
            offerToken = offerDetails?.d()?.a()?.firstOrNull()?.b() ?: ""
            productList =
                listOf(
                    h_2.b_2.a().c(skuDetails).b(offerToken1).a()
                )
        } else {
            productList =
                listOf(
                    h_2.b_2.a().c(skuDetails).a()
                )
        }

        val billingFlowParams =
            h_2.a().c(productList).b(accountId)
                .a()

        // Launch the billing flow
        val billingResult = billingClient.e(activity, billingFlowParams)
        RemoteLogger.logDebug("BillingClientUtil:", "支付结果responseCode:${billingResult.b()} debugMessage:${billingResult.a()}")
    }

    fun queryPurchases() {
        doAsync {
            queryExistingPurchases(this)
        }
    }

    private fun queryExistingPurchases(asyncCtx: AsyncContext<BillingClientUtil>) {
        val subsParams =
            v_2.a().b("subs").a()
        // The subs and inapp queries run independently, and their callbacks may arrive in either
        // order.
        billingClient.i(subsParams) { billingResult: i_2, purchases: MutableList<Purchase> ->
            verifySubsPurchases(asyncCtx, billingResult, purchases)
        }

        val inAppParams =
            v_2.a().b("inapp").a()
        billingClient.i(inAppParams) { billingResult: i_2, purchases: MutableList<Purchase> ->
            verifyInAppPurchases(asyncCtx, billingResult, purchases)
        }
    }

    private fun verifyInAppPurchases(asyncCtx: AsyncContext<BillingClientUtil>, billingResult: i_2, purchases: MutableList<Purchase>) {
        purchases.forEach {
            asyncCtx.logObject("BillingClientUtil:已购买产品再次验证:inApp:$it")
            handlePurchase(it, false)
        }
    }

    private fun verifySubsPurchases(asyncCtx: AsyncContext<BillingClientUtil>, billingResult: i_2, purchases: MutableList<Purchase>) {
        purchases.forEach {
            asyncCtx.logObject("BillingClientUtil:已购买产品再次验证:subs:$it")
            handlePurchase(it, false)
        }
    }

    private fun onPurchasesUpdated(billingResult: i_2, purchases: MutableList<Purchase?>?) {
        this.logObject("BillingClientUtil:responseCode:${billingResult.b()} debugMessage:${billingResult.a()}")
        // A zero code with a null list falls through to the last branch.
        if (billingResult.b() == 0 && purchases != null) {
            for (purchase in purchases) {
                this.logObject("BillingClientUtil:purchases:$purchases")
                if (purchase != null) {
                    handlePurchase(purchase, true)
                }
            }
        } else if (billingResult.b() == 1) {
            this.logObject("BillingClientUtil:Handle an error caused by a user cancelling the purchase flow.")
        } else {
            this.logObject("BillingClientUtil:Handle any other error codes.")
        }
    }

    private fun handlePurchase(purchase: Purchase, showSuccess: Boolean) {
        // When purchase.i() is true, server verification and consumption are skipped. The toast
        // only appears when showSuccess is true; queryPurchases passes false, so re-checks stay
        // silent.
        if (purchase.i()) {
            if (showSuccess) {
                postEvent(PayStatusEvent())
                App.state.instance()?.showToastRes(R.string.msg_pay_success)
            }
            return
        }

        // Missing values become empty strings. Note the argument order below: f() is passed before
        // the first h() entry.
        val orderId = purchase.b() ?: ""
        val obfuscatedAccountId: String = purchase.a()?.a() ?: ""
        val packageName: String = purchase.d()

        val str1 = purchase.h().firstOrNull() ?: ""
        val str2 = purchase.f()

        HttpUtil.verifyGoogleOrder(obfuscatedAccountId, packageName, str2, str1, orderId, PurchaseConsumer(showSuccess, purchase))
    }

    class PurchaseConsumer(
        private val showSuccess: Boolean,
        private val purchase: Purchase
    ) : HttpCallback<String>() {
        override fun onSuccess(t: String) {
            // Consumption starts in the background, and the success event and toast do not wait
            // for it.
            doAsync {
                consumePurchase(purchase, this)
            }

            if (showSuccess) {
                postEvent(PayStatusEvent())
                RevenueReporter.syncOrders()
                App.state.instance()?.showToastRes(R.string.msg_pay_success)
            }
        }

        private fun consumePurchase(purchase: Purchase, asyncCtx: AsyncContext<PurchaseConsumer>) {
            try {
                // Consume the purchase, then acknowledge it
                val consumeParams =
                    j_2.b()
                        .b(purchase.f())
                        .a()

                billingClient.b(
                    consumeParams
                ) { billingResult: i_2, token: String ->
                    onConsumeResult(asyncCtx, billingResult, token)
                }

                val acknowledgePurchaseParams =
                    b_2.b()
                        .b(purchase.f())
                        .a()

                billingClient.a(
                    acknowledgePurchaseParams,
                    AcknowledgeListener()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        class AcknowledgeListener : c_2 {
            override fun a(billingResult: i_2) {
                this.logObject("BillingClientUtil:确认Google订单 responseCode:${billingResult.b()} debugMessage:${billingResult.a()}")
            }
        }

        private fun onConsumeResult(asyncCtx: AsyncContext<PurchaseConsumer>, billingResult: i_2, token: String) {
            asyncCtx.logObject("BillingClientUtil:消耗Google订单 responseCode:${billingResult.b()} debugMessage:${billingResult.a()} p1:$token")
        }
    }

    fun formatPrice(price: Double?): String {
        return try {
            // For example, 12.5 becomes "12.50" and 12.0 becomes "12". If formatting throws, the
            // raw toString is returned, or "0.0" for null.
            val df = priceFormat.format(price ?: 0.0)
            (df.replace(".00", ""))
        } catch (e: Exception) {
            e.printStackTrace()
            price?.toString() ?: "0.0"
        }
    }

    class PaymentCallback(private val purchase: x_2) : HttpCallback<ExternalPayment>() {
        override fun onSuccess(t: ExternalPayment) {
            // If paymentCallback is null, the result is dropped. The account id passed is the
            // value at response time, not at request time.
            paymentCallback?.invoke(t, obfuscatedAccountId, purchase)
        }
    }

    var paymentCallback: ((ExternalPayment, String, x_2) -> Unit)? = null

    private fun reportPayment(it: x_2) {
        OrderApi.fetchGoogleExternalPayments(
                obfuscatedAccountId,
                offerToken,
                PaymentCallback(it))
    }
}
