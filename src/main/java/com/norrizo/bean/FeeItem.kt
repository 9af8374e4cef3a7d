/*
 * Holds a fee heading with a list of text lines under it; both fields may be null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeeItem(
    @SerializedName("content")
    var content: List<String>? = null,
    @SerializedName("title")
    var title: String? = null
):Serializable
