/*
 * Pairs a badge label with a count, each read by Gson from its JSON key.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReviewCount(
    @SerializedName("badge")
    var badge: String = "",
    @SerializedName("count")
    var count: Int = 0,
) : Serializable
