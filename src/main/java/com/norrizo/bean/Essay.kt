/*
 * Groups essay items with shared base and image-base URL strings read by Gson.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * items stays null when the JSON lacks that key, so callers must check it before iterating.
 */
data class Essay(
    @SerializedName("baseUrl")
    var baseUrl: String = "",
    @SerializedName("baseImageUrl")
    var baseImageUrl: String = "",
    @SerializedName("items")
    var items: ArrayList<EssayItem>? = null
) : Serializable {
}
