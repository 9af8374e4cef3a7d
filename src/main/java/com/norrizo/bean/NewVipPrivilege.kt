package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * title is non-null and defaults to empty, but items may be null rather than empty.
 */
data class NewVipPrivilege(
    @c_2("title")
    var title: String = "",
    @c_2("items")
    var items: ArrayList<VipPricilegeItem>? = null
) : Serializable
