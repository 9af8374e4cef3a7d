/*
 * Gson model grouping a discount product, a product list, a time-left value with its label, a
 * show_time_left value and a coupon.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only showTimeLeft defaults to 0 instead of null when its key is missing.
 */
data class VipDetailProducts(
    @SerializedName("discount_product")
    var discount_product: ProductItem? = null,
    @SerializedName("list")
    var list: ArrayList<ProductItem>? = null,
    @SerializedName("time_left")
    var timeLeft: Int? = null,
    @SerializedName("time_left_label")
    var timeLeftLabel: String? = null,
    @SerializedName("show_time_left")
    var showTimeLeft: Int? = 0,
    @SerializedName("coupon")
    var coupon: VipDetailCoupon? = null
) : Serializable
