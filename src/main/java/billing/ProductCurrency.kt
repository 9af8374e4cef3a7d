/*
 * Picks the currency code from a Play product's offer details, returning null whenever the needed
 * offer or pricing phase is missing.
 */
package billing

import com.android.billingclient.api.ProductDetails

// 获取商品价格的币种代码
fun ProductDetails.currencyCode(): String? {
    return when {
        productType == "subs" -> subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode
        else -> oneTimePurchaseOfferDetails?.priceCurrencyCode
    }
}
