package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * items defaults to an empty read-only list, so iterating it needs no null check.
 */
data class BngBuyDifferent(
    @c_2("items")
    var items: List<BngBuyDifferentItem> = listOf(),
    @c_2("summary")
    var summary: String = "",
    @c_2("title")
    var title: String = ""
) : Serializable
