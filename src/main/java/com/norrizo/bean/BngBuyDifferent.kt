/*
 * Maps a JSON block with a title, a summary and an item list; absent keys leave empty values
 * rather than null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BngBuyDifferent(
    @SerializedName("items")
    var items: List<BngBuyDifferentItem> = listOf(),
    @SerializedName("summary")
    var summary: String = "",
    @SerializedName("title")
    var title: String = ""
) : Serializable
