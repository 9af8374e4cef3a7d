/*
 * Pairs a banner image with its title, filled by Gson from matching keys.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BuyBanner(
    @SerializedName("image") var image: String = "",
    @SerializedName("title") var title: String = ""
) : Serializable
