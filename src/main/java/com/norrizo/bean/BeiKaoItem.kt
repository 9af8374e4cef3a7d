package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Kept Serializable because BeiKao holds a list of these. The nested list defaults to empty.
 */
data class BeiKaoItem(
    @c_2("name")
    var name: String = "",
    @c_2("items")
    var items: ArrayList<BeiKaoItemNode> = arrayListOf()
) : Serializable
