/*
 * Wraps one Play Billing client for the app: it connects, loads product details for ids supplied
 * by the app's server, launches purchase flows, and sends finished purchases to the server for
 * verification before consuming and acknowledging them. The first successful setup fetches a
 * server product list, queries each id, and fills productMap and productData; six seconds later a
 * server order status check may push productData's items back. launchPurchase looks up productMap,
 * re-querying once on a miss, then starts the flow. Results arrive through onPurchasesUpdated, and
 * re-checks through queryPurchases; both end in handlePurchase. The account id and price string
 * saved by the last startBillingFlow are shared with the user-choice path, which sends them to the
 * server through reportPayment and hands the reply to paymentCallback.
 */
package com.norrizo.utils

import com.norrizo.comm.showToastRes
import android.app.Activity
import android.content.Context
import org.jetbrains.anko.AnkoAsyncContext
import com.alibaba.fastjson.JSON
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.UserChoiceDetails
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

/**
 * Holds a single billingClient built from App.instance, so every field below is shared by all
 * callers and listeners, including work started on doAsync background threads.
 */
object BillingClientUtil {
    /**
     * This is keyed by ProductDetails.productId from detail responses. Entries are added or replaced and never
     * removed.
     */
    val productMap = HashMap<String, ProductDetails>()
    private val pendingOrders = HashMap<String, Any>()
    /**
     * Set true by the first successful setup and reset on disconnect, so product details are
     * fetched once per connection, and again after a reconnect that follows a disconnect.
     */
    var isInitialized = false
    val isEnabled = true
    var isPayEnabled = true
    val productData = ProductDataAndroid()
    /**
     * "#.00" always renders exactly two decimals; formatPrice then strips a trailing ".00".
     */
    private val priceFormat = DecimalFormat("#.00")
    /**
     * Account id from the most recent startBillingFlow, even one whose launch failed; it stays
     * empty until a flow starts and is read by reportPayment and PaymentCallback.
     */
    private var obfuscatedAccountId = ""
    // First pricing phase value of the chosen subscription offer
    private var offerToken = ""

    /**
     * Finished is reported after every setup result, successful or not, so a receiver cannot tell
     * success from this value alone.
     */
    enum class ClientStatus {
        Finished,
        Disconnected
    }

    /**
     * Routes every purchase result from a billing flow into onPurchasesUpdated.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }

    /**
     * Created when the object is first used; pending purchases are enabled for one-time products,
     * and user-choice billing sends its details to reportPayment instead of onPurchasesUpdated.
     */
    private var billingClient = BillingClient.newBuilder(App.instance)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        ).enableUserChoiceBilling {
            // Every UserChoiceDetails this listener receives is forwarded to reportPayment.
            reportPayment(it)
        }.build()

    /**
     * Returns the same client at once, before setup finishes; the outcome arrives later through
     * action. If startConnection throws, the exception is printed and action is not called.
     */
    fun startConnection(
        ctx: Context,
        action: (status: ClientStatus) -> Unit = ::ignoreStatus
    ): BillingClient {
        try {
            billingClient.startConnection(BillingSetupListener(action, ctx))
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
        BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            this.logObject("BillingClientUtil:responseCode:${billingResult.responseCode}  debugMessage:${billingResult.debugMessage}")
            // Code 0 is BillingResponseCode.OK; any other code skips product loading but still
            // reports Finished.
            if (billingResult.responseCode == 0) {
                this.logObject("BillingClientUtil:The BillingClient is ready. You can query purchases here.")
                if (!isInitialized) {
                    isInitialized = true
                    HttpUtil.getGooglePlayProducts(ProductListCallback(context))
                }
            }
            action(ClientStatus.Finished)
        }

        override fun onBillingServiceDisconnected() {
            isInitialized = false
            this.logObject("BillingClientUtil:onBillingServiceDisconnected")
            action(ClientStatus.Disconnected)
        }

        class ProductListCallback(context: Context) : HttpCallback<GooglePlayProductList>(context) {
            /**
             * Each inApp and subs id gets its own async detail query, so productMap fills entry by
             * entry as responses arrive; a null list is skipped.
             */
            override fun onSuccess2(t: GooglePlayProductList) {
                t.inApp?.forEach { i -> queryProductDetails(i, false) }
                t.subs?.forEach { i -> queryProductDetails(i, true) }
                // The status check runs 6000 ms later and is not chained to the detail queries, so
                // productData holds only the details that had answered by then.
                runAfterDelay(6000) { queryOrderStatus() }
            }

            class SyncCallback : HttpCallback<Any>()

            private fun queryOrderStatus() {
                try {
                    val code = productData.getCode()
                    // An empty code skips the server call; any exception from getCode is printed
                    // and swallowed.
                    if (code.isNotEmpty()) {
                        HttpUtil.queryGoogleOrderStatus(code, StatusCallback())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            class StatusCallback : HttpCallback<StatusModel>() {
                override fun onSuccess2(t: StatusModel) {
                    // Only status "1" triggers a sync, which sends productData.items as a fastjson
                    // string.
                    if (t.status == "1") {
                        val str = JSON.toJSONString(productData.items)
                        HttpUtil.syncGoogleProducts(str, SyncCallback())
                    }
                }
            }
        }
    }

    /**
     * Builds a one-product query; "subs" and "inapp" are the library's product type strings.
     * function receives the first returned detail or null.
     */
    private fun queryProductDetails(
        productId: String?,
        isSub: Boolean,
        function: (ProductDetails?) -> Unit = ::ignoreProductDetails
    ) {
        val productBuilder = QueryProductDetailsParams.Product.newBuilder()
        val productType = if (isSub) "subs" else "inapp"
        productBuilder.setProductId(productId).setProductType(productType)
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        productBuilder.build()
                    )
                ).build()

        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams
        ) { billingResult, productDetailsList ->
            onProductDetailsResponse(function, billingResult, productDetailsList)
        }
    }

    private fun ignoreProductDetails(skuDetails: ProductDetails?) {
    }

    private fun onProductDetailsResponse(
        function: (ProductDetails?) -> Unit,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // function runs before productMap and productData are updated, so code inside it must use
        // the passed value: at that moment the map does not hold these details yet.
        if (productDetailsList.isNotEmpty()) {
            function(productDetailsList[0])
        } else {
            function(null)
        }

        // Every returned detail is stored under its productId, replacing any older entry for the
        // same id.
        productDetailsList.forEach {
            productMap[it.productId] = it
            productData.addProduct(it)
        }
    }

    /**
     * Runs the lookup on a doAsync background thread, and number becomes the account id. Note that
     * the order of pid and parentId differs from launchPurchaseAsync. errorBack fires only when
     * the cached lookup and one re-query both find nothing.
     */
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
        asyncCtx: AnkoAsyncContext<BillingClientUtil>
    ) {
        // Details are cached under the parent id when one is given. Example: parentId "vip", pid
        // "vip-monthly" looks up "vip", and the subscription branch later picks the offer whose
        // basePlanId is "vip-monthly". With a null parentId, pid is used for both.
        val id = if (parentId.isNullOrEmpty()) productId else parentId
        val skuDetails: ProductDetails? = productMap[id]
        if (skuDetails != null) {
            startBillingFlow(activity, skuDetails, productId, offerId, accountId, isSub)
        } else {
            asyncCtx.logObject("BillingClientUtil:未找到产品pid:$productId，parentId:$parentId 重新查询")
            // A miss triggers one re-query, and the outcome is passed straight to
            // retryLaunchPurchase instead of re-reading productMap.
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
        asyncCtx: AnkoAsyncContext<BillingClientUtil>,
        parentId: String?,
        errorBack: () -> Unit,
        skuDetails: ProductDetails?
    ) {
        // Still null after the re-query means the store returned no details for that id, so the
        // caller's error path runs.
        if (skuDetails != null) {
            startBillingFlow(activity, skuDetails, productId, offerId, accountId, isSub)
        } else {
            asyncCtx.logObject("BillingClientUtil:重新查询未获取到结果isSub:$isSub, pid:$productId, parentId:$parentId")
            errorBack()
        }
    }

    private fun startBillingFlow(
        activity: Activity,
        skuDetails: ProductDetails,
        productId: String?,
        offerId: String?,
        accountId: String,
        isSub: Boolean
    ) {
        // Saved before launching so a later user-choice report can send it; it is overwritten by
        // every launch.
        obfuscatedAccountId = accountId
        RemoteLogger.logDebug("BillingClientUtil:", "Google Play 发起支付${skuDetails.toJsonString()}")

        val productList: List<BillingFlowParams.ProductDetailsParams>
        if (isSub) {
            val offerList = skuDetails.subscriptionOfferDetails
            // A single offer is taken whatever its ids. Otherwise the last offer whose basePlanId equals
            // productId wins, and its offerId must also equal offerId when one is given. No match
            // gives null and an empty offer token.
            val offerDetails: ProductDetails.SubscriptionOfferDetails? =
                if (offerList != null && offerList.size == 1) {
                    offerList.firstOrNull()
                } else {
                    if (!offerId.isNullOrEmpty()) {
                        offerList?.lastOrNull { it2 -> it2.basePlanId == productId && it2.offerId == offerId }
                    } else {
                        offerList?.lastOrNull { it2 -> it2.basePlanId == productId }
                    }
                }

            // offerToken1 carries the library token that selects the offer in the flow, while the
            // field offerToken receives the first phase's formattedPrice, which reportPayment
            // later sends. With no matching offer, both are empty strings.
            val offerToken1 = offerDetails?.offerToken ?: ""
            offerToken = offerDetails?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: ""
            productList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails).setOfferToken(offerToken1).build()
                )
        } else {
            // One-time products are launched without an offer token.
            productList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails).build()
                )
        }

        // The account id set here comes back on Purchase.accountIdentifiers, where handlePurchase
        // reads it for server verification.
        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).setObfuscatedAccountId(accountId)
                .build()

        // Launch the billing flow
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        // Only logged; the purchase itself is reported later through purchasesUpdatedListener.
        RemoteLogger.logDebug("BillingClientUtil:", "支付结果responseCode:${billingResult.responseCode} debugMessage:${billingResult.debugMessage}")
    }

    /**
     * Re-checks purchases the store still lists for this user, on a background thread. Each one
     * goes to handlePurchase with showSuccess false.
     */
    fun queryPurchases() {
        doAsync {
            queryExistingPurchases(this)
        }
    }

    /**
     * Both queries are issued back to back without waiting for each other, so their callbacks may
     * arrive in either order.
     */
    private fun queryExistingPurchases(asyncCtx: AnkoAsyncContext<BillingClientUtil>) {
        val subsParams =
            QueryPurchasesParams.newBuilder().setProductType("subs").build()
        billingClient.queryPurchasesAsync(subsParams) { billingResult: BillingResult, purchases: MutableList<Purchase> ->
            verifySubsPurchases(asyncCtx, billingResult, purchases)
        }

        val inAppParams =
            QueryPurchasesParams.newBuilder().setProductType("inapp").build()
        billingClient.queryPurchasesAsync(inAppParams) { billingResult: BillingResult, purchases: MutableList<Purchase> ->
            verifyInAppPurchases(asyncCtx, billingResult, purchases)
        }
    }

    /**
     * billingResult is not inspected, so every purchase in the list is re-verified silently.
     */
    private fun verifyInAppPurchases(asyncCtx: AnkoAsyncContext<BillingClientUtil>, billingResult: BillingResult, purchases: MutableList<Purchase>) {
        purchases.forEach {
            asyncCtx.logObject("BillingClientUtil:已购买产品再次验证:inApp:$it")
            handlePurchase(it, false)
        }
    }

    private fun verifySubsPurchases(asyncCtx: AnkoAsyncContext<BillingClientUtil>, billingResult: BillingResult, purchases: MutableList<Purchase>) {
        purchases.forEach {
            asyncCtx.logObject("BillingClientUtil:已购买产品再次验证:subs:$it")
            handlePurchase(it, false)
        }
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase?>?) {
        this.logObject("BillingClientUtil:responseCode:${billingResult.responseCode} debugMessage:${billingResult.debugMessage}")
        // Code 0 is OK and 1 is USER_CANCELED. Both the cancel branch and any other error post a
        // status 0 event, so a receiver cannot tell them apart.
        if (billingResult.responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                // Logs the whole list once for each element.
                this.logObject("BillingClientUtil:purchases:$purchases")
                if (purchase != null) {
                    handlePurchase(purchase, true)
                }
            }
        } else if (billingResult.responseCode == 1) {
            this.logObject("BillingClientUtil:Handle an error caused by a user cancelling the purchase flow.")
            postEvent(PayStatusEvent(status = 0))
        } else {
            this.logObject("BillingClientUtil:Handle any other error codes.")
            postEvent(PayStatusEvent(status = 0))
        }
    }

    private fun handlePurchase(purchase: Purchase, showSuccess: Boolean) {
        // When purchase.isAcknowledged is true, server verification and consumption are skipped. The toast
        // only appears when showSuccess is true; queryPurchases passes false, so re-checks stay
        // silent.
        if (purchase.isAcknowledged) {
            if (showSuccess) {
                postEvent(PayStatusEvent())
                App.instance?.showToastRes(R.string.msg_pay_success)
            }
            return
        }

        // Missing values become empty strings. Note the argument order below: purchaseToken is passed before
        // the first products entry.
        val orderId = purchase.orderId ?: ""
        val obfuscatedAccountId: String = purchase.accountIdentifiers?.obfuscatedAccountId ?: ""
        val packageName: String = purchase.packageName

        val str1 = purchase.products.firstOrNull() ?: ""
        val str2 = purchase.purchaseToken

        // On server success, PurchaseConsumer consumes and acknowledges the purchase. Otherwise
        // nothing here acknowledges it, so a later queryPurchases submits it again.
        HttpUtil.verifyGoogleOrder(obfuscatedAccountId, packageName, str2, str1, orderId, PurchaseConsumer(showSuccess, purchase))
    }

    /**
     * Runs after the server accepts a purchase. It keeps the purchase to consume, and keeps
     * showSuccess so re-checks stay silent.
     */
    class PurchaseConsumer(
        private val showSuccess: Boolean,
        private val purchase: Purchase
    ) : HttpCallback<String>() {
        override fun onSuccess2(t: String) {
            // Consumption runs in the background, and the success event, order sync and toast
            // follow at once without waiting for its result.
            doAsync {
                consumePurchase(purchase, this)
            }

            if (showSuccess) {
                postEvent(PayStatusEvent())
                RevenueReporter.syncOrders()
                App.instance?.showToastRes(R.string.msg_pay_success)
            }
        }

        private fun consumePurchase(purchase: Purchase, asyncCtx: AnkoAsyncContext<PurchaseConsumer>) {
            try {
                // Consume the purchase, then acknowledge it
                val consumeParams =
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                // Consume and acknowledge are issued for the same token without waiting for each
                // other; their results are only logged.
                billingClient.consumeAsync(
                    consumeParams
                ) { billingResult: BillingResult, token: String ->
                    onConsumeResult(asyncCtx, billingResult, token)
                }

                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    AcknowledgeListener()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        class AcknowledgeListener : AcknowledgePurchaseResponseListener {
            override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                this.logObject("BillingClientUtil:确认Google订单 responseCode:${billingResult.responseCode} debugMessage:${billingResult.debugMessage}")
            }
        }

        private fun onConsumeResult(asyncCtx: AnkoAsyncContext<PurchaseConsumer>, billingResult: BillingResult, token: String) {
            asyncCtx.logObject("BillingClientUtil:消耗Google订单 responseCode:${billingResult.responseCode} debugMessage:${billingResult.debugMessage} p1:$token")
        }
    }

    /**
     * Example: 12.5 formats as "12.50" and stays that way, while 12.0 formats as "12.00" and
     * becomes "12". A null price is formatted as 0.0.
     */
    fun formatPrice(price: Double?): String {
        return try {
            val df = priceFormat.format(price ?: 0.0)
            (df.replace(".00", ""))
        } catch (e: Exception) {
            e.printStackTrace()
            price?.toString() ?: "0.0"
        }
    }

    class PaymentCallback(private val purchase: UserChoiceDetails) : HttpCallback<ExternalPayment>() {
        override fun onSuccess2(t: ExternalPayment) {
            // Nothing happens if no paymentCallback has been set.
            paymentCallback?.invoke(t, obfuscatedAccountId, purchase)
        }
    }

    /**
     * Set from outside; it receives the server's ExternalPayment, the current account id and the
     * user-choice details that started the request.
     */
    var paymentCallback: ((ExternalPayment, String, UserChoiceDetails) -> Unit)? = null

    /**
     * Sends the account id and price string saved by the last startBillingFlow; both are still
     * empty if no flow has run since the process started.
     */
    private fun reportPayment(it: UserChoiceDetails) {
        OrderApi.fetchGoogleExternalPayments(
                obfuscatedAccountId,
                offerToken,
                PaymentCallback(it))
    }
}
