/*
 * Groups a titled list of privilege items decoded by Gson.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * title falls back to an empty string, while items stays null when absent.
 */
data class NewVipPrivilege(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("items")
    var items: ArrayList<VipPricilegeItem>? = null
) : Serializable
