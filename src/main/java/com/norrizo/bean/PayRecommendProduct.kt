/*
 * Filled from PayRecommendModel's "product" key: a single product, a discount product and a list,
 * all WebPackage, plus its own time_left.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayRecommendProduct(
    @SerializedName("discount_product")
    var discountProduct: WebPackage? = null,
    @SerializedName("list")
    var list: List<WebPackage>? = null,
    @SerializedName("product")
    var product: WebPackage? = null,
    @SerializedName("time_left")
    var timeLeft: Int? = null
) : Serializable
