package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * timeLeft and showTimeLeft are nullable but default to 0, so readers must handle both null and 0.
 */
data class NewVipProducts(
    @c_2("discount_product")
    var discountProduct: NewHomeLiveProduct? = null,
    @c_2("list")
    var list: ArrayList<NewHomeLiveProduct>? = null,
    @c_2("time_left")
    var timeLeft: Int? = 0,
    @c_2("time_left_label")
    var timeLeftLabel: String? = null,
    @c_2("show_time_left")
    var showTimeLeft: Int? = 0

) : Serializable
