/*
 * Holds one filter choice read by Gson from key, label and value, each defaulting to an empty
 * string.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterItem(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("label")
    var label: String = "",
    @SerializedName("value")
    var value: String = ""
) : Serializable
