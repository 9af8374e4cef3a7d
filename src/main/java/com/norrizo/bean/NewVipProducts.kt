/*
 * Gson-mapped product listing that holds one discount product, a product list and time-left
 * values.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * timeLeft and showTimeLeft are nullable Ints that start at 0, so callers must handle both null
 * and zero.
 */
data class NewVipProducts(
    @SerializedName("discount_product")
    var discountProduct: NewHomeLiveProduct? = null,
    @SerializedName("list")
    var list: ArrayList<NewHomeLiveProduct>? = null,
    @SerializedName("time_left")
    var timeLeft: Int? = 0,
    @SerializedName("time_left_label")
    var timeLeftLabel: String? = null,
    @SerializedName("show_time_left")
    var showTimeLeft: Int? = 0

) : Serializable
