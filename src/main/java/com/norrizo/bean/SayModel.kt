/*
 * Holds a titled video with its poster image, read by Gson; aspectRatio defaults to 1.0, a square
 * frame.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SayModel(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("video")
    var video: String = "",
    @SerializedName("poster")
    var poster: String = "",
    @SerializedName("aspectRatio")
    var aspectRatio: Double = 1.0
) : Serializable
