/*
 * Maps a JSON object holding a title and a list of BngBuyPackageItem entries, empty by default.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BngBuyPackage(
    @SerializedName("items")
    var items: List<BngBuyPackageItem> = listOf(),
    @SerializedName("title")
    var title: String = ""
):Serializable
