/*
 * Extension functions that read a product's price from Play Billing ProductDetails, either as a
 * number or as display text. Each one picks the subscription offers or the one-time purchase offer
 * according to productType.
 */
package dialog

import com.android.billingclient.api.ProductDetails

// 获取商品的价格
fun ProductDetails.getPriceAmount(id: String): Double? {
    // For a subscription with exactly one offer, that offer is used whatever id is. With more than
    // one offer, only the one whose basePlanId equals id counts, and null results if none matches.
    val price = when {
        productType == "subs" -> {
            when {

                // 只有一个优惠方案时，取其第一个计费阶段
                subscriptionOfferDetails?.size == 1 -> subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros

                else ->
                    // 按 basePlanId 查找对应的优惠方案
                    subscriptionOfferDetails?.firstOrNull { it.basePlanId == id }?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros
            }
        }
        else -> oneTimePurchaseOfferDetails?.priceAmountMicros

    }
    // Converts micros to currency units, e.g. 4990000 becomes 4.99; a null price stays null.
    return price?.let { it / 1000000.0 }
}

// 获取商品的格式化价格
fun ProductDetails.getFormattedPrice(): String? {

    return when {
        // Subscriptions always use the first offer's first pricing phase here, with no basePlanId
        // matching as in getPriceAmount.
        productType == "subs" -> subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
        else -> oneTimePurchaseOfferDetails?.formattedPrice
    }
}
