/*
 * Carries a purchase-guide payload parsed from JSON; @SerializedName binds each property to its
 * key, so Kotlin names like buttonBg can differ from keys like button_bg.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * ButtonBg and NewVipDesBean values must also be Serializable for Java serialization of this
 * object to succeed.
 */
data class VipBuyGuide(
    @SerializedName("bg")
    var bg: String? = null,
    @SerializedName("button")
    var button: String? = null,
    @SerializedName("button_bg")
    var buttonBg: ButtonBg? = null,
    @SerializedName("discount")
    var discount: Int? = null,
    @SerializedName("discount_label")
    var discountLabel: String? = null,
    @SerializedName("items")
    var items: List<String>? = null,
    @SerializedName("sub_title")
    var subTitle: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("vipdes")
    var vipdes: NewVipDesBean? = null,
    @SerializedName("vip_discount_label")
    var vipDiscountLabel: String? = null
) : Serializable
