/*
 * Describes one filter by key and label, its current value, and the FilterItem options it offers.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaterialFilter(
    @SerializedName("items")
    var items: List<FilterItem> = listOf(),
    @SerializedName("key")
    var key: String = "",
    @SerializedName("label")
    var label: String = "",
    @SerializedName("value")
    var value: String = ""
): Serializable
