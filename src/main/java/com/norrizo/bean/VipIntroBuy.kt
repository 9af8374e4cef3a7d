/*
 * Carries the buy offer from the intro payload; Gson fills each field by its JSON key, and only
 * currency stays null when omitted.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipIntroBuy(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("tag")
    var tag: String = "",
    @SerializedName("discount")
    var discount: Double = 0.0,
    @SerializedName("price")
    var price: Double = 0.0,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("pid")
    var pid: Int = 0,
) : Serializable
