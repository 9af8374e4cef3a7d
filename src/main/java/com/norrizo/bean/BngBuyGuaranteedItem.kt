/*
 * Holds a left and a right image-and-title pair for one entry, read by Gson from snake_case keys
 * such as left_image; every field defaults to an empty string.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BngBuyGuaranteedItem(
    @SerializedName("left_image")
    var leftImage: String = "",
    @SerializedName("left_title")
    var leftTitle: String = "",
    @SerializedName("right_image")
    var rightImage: String = "",
    @SerializedName("right_title")
    var rightTitle: String = ""
):Serializable
