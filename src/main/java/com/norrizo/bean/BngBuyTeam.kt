/*
 * Holds one team's image, summary and title, mapped by Gson from the same-named JSON keys.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only image is nullable; summary and title default to empty strings when the keys are absent.
 */
data class BngBuyTeam(
    @SerializedName("image")
    var image: String? = "",
    @SerializedName("summary")
    var summary: String = "",

    @SerializedName("title")
    var title: String = ""): Serializable
