package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field defaults to null, so absent values stay null. Java serialization needs ButtonBg and
 * NewVipDesBean to be Serializable too, or it fails.
 */
data class VipBuyGuide(
    @c_2("bg")
    var bg: String? = null,
    @c_2("button")
    var button: String? = null,
    @c_2("button_bg")
    var buttonBg: ButtonBg? = null,
    @c_2("discount")
    var discount: Int? = null,
    @c_2("discount_label")
    var discountLabel: String? = null,
    @c_2("items")
    var items: List<String>? = null,
    @c_2("sub_title")
    var subTitle: String? = null,
    @c_2("title")
    var title: String? = null,
    @c_2("vipdes")
    var vipdes: NewVipDesBean? = null,
    @c_2("vip_discount_label")
    var vipDiscountLabel: String? = null
) : Serializable
