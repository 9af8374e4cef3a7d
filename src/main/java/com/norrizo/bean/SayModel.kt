package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * aspectRatio defaults to 1.0, a square frame, when no value is supplied.
 */
data class SayModel(
    @c_2("title")
    var title: String = "",
    @c_2("video")
    var video: String = "",
    @c_2("poster")
    var poster: String = "",
    @c_2("aspectRatio")
    var aspectRatio: Double = 1.0
) : Serializable
