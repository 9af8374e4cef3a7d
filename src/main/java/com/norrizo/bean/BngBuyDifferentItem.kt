/*
 * Holds one Gson-mapped entry with an image, summary and title; only image is nullable, defaulting
 * to an empty string.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BngBuyDifferentItem(
    @SerializedName("image")
    var image: String? = "",
    @SerializedName("summary")
    var summary: String = "",
    @SerializedName("title")
    var title: String = ""
):Serializable
