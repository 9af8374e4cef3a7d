/*
 * Serializable wrapper around a single nullable url, bound to the JSON key url.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class JPushExtraModel(
    @SerializedName("url")
    var url: String? = null
) : Serializable
