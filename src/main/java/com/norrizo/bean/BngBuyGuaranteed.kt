/*
 * Maps a JSON object holding a title and a list of BngBuyGuaranteedItem entries, empty by default.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BngBuyGuaranteed(
    @SerializedName("items")
    var items: List<BngBuyGuaranteedItem> = listOf(),
    @SerializedName("title")
    var title: String = ""
):Serializable
