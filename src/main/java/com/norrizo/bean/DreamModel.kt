/*
 * Gson shape for the carousel section: absent title and subtitle keep their empty defaults, and
 * absent items stay null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DreamModel(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("subtitle")
    var subtitle: String = "",
    @SerializedName("items")
    var items: ArrayList<Dream>? = null
) : Serializable
