package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Items defaults to an empty list, so iterating needs no null check.
 */
data class MaterialFilter(
    @c_2("items")
    var items: List<FilterItem> = listOf(),
    @c_2("key")
    var key: String = "",
    @c_2("label")
    var label: String = "",
    @c_2("value")
    var value: String = ""
): Serializable
