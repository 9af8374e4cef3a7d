package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Price and discount default to 0.0; currency stays null unless set.
 */
data class VipIntroBuy(
    @c_2("title")
    var title: String = "",
    @c_2("tag")
    var tag: String = "",
    @c_2("discount")
    var discount: Double = 0.0,
    @c_2("price")
    var price: Double = 0.0,
    @c_2("currency")
    var currency: String? = null,
    @c_2("pid")
    var pid: Int = 0,
) : Serializable
