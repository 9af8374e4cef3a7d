/*
 * Gson model holding a title and its list of privilege items, both null when missing from the
 * JSON.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipDetailVipPrivilege(
    @SerializedName("items")
    var items: ArrayList<VipDetailVipPrivilegeItem>? = null,
    @SerializedName("title")
    var title: String? = null
) : Serializable
