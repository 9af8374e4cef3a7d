package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so readers check each.
 */
data class VipPricilegeItem(
    @c_2("title")
    var title: String? = null,
    @c_2("user")
    var user: Int? = null,
    @c_2("user_label")
    var userLabel: String? = null,
    @c_2("vip")
    var vip: Int? = null,
    @c_2("vip_label")
    var vipLabel: String? = null
) : Serializable
