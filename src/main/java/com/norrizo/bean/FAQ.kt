/*
 * Gson fills each field from the JSON key in its @SerializedName, and fields whose key is missing
 * keep their non-null defaults.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FAQ(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("weight")
    var weight: Int = 0,
    @SerializedName("url")
    var url: String = "",
    ) : Serializable
