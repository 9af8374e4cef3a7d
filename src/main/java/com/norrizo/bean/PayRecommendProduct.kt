package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * This timeLeft is separate from PayRecommendLimit.timeLeft; both default to null.
 */
data class PayRecommendProduct(
    @c_2("discount_product")
    var discountProduct: WebPackage? = null,
    @c_2("list")
    var list: List<WebPackage>? = null,
    @c_2("product")
    var product: WebPackage? = null,
    @c_2("time_left")
    var timeLeft: Int? = null
) : Serializable
