package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Serializable because Buy holds a list of these, and Java serialization of a Buy writes each
 * banner too.
 */
data class BuyBanner(
    @JsonName("image") var image: String = "",
    @JsonName("title") var title: String = ""
) : Serializable
