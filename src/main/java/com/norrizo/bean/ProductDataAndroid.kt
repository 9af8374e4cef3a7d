/*
 * Collects Play Billing product details and derives a currency code from the first product that
 * has subscription offers.
 */
package com.norrizo.bean

import com.android.billingclient.api.ProductDetails
import java.io.Serializable

data class ProductDataAndroid(
    var items: ArrayList<ProductDetails> = arrayListOf(),
) : Serializable {
    fun addProduct(data: ProductDetails) {
        try {
            // Adds only products whose productId is not already held, so the first copy wins.
            if (items.firstOrNull { it.productId == data.productId } == null) {
                items.add(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun getCode(): String {
        if (items.isNotEmpty()) {
            // Uses the first offer's first pricing phase, and any missing link yields an empty
            // string.
            return items.firstOrNull { !it.subscriptionOfferDetails.isNullOrEmpty() }
                ?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode ?: ""
        }
        return ""
    }
}
