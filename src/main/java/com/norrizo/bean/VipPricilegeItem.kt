/*
 * Holds a title with paired user and vip values and labels, mapped from snake_case keys; every
 * field is nullable and stays null when absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipPricilegeItem(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("user")
    var user: Int? = null,
    @SerializedName("user_label")
    var userLabel: String? = null,
    @SerializedName("vip")
    var vip: Int? = null,
    @SerializedName("vip_label")
    var vipLabel: String? = null
) : Serializable
