/*
 * Carries a VipBuyGuide, a message and two optional integers, left and type, as one Serializable
 * value.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * message defaults to an empty string; the other three default to null.
 */
data class LearnDurationBean(
    @SerializedName("guide")
    var guide: VipBuyGuide? = null,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("left")
    var left: Int? = null,
    @SerializedName("type")
    var type: Int? = null
) : Serializable
