package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * left and type are nullable Ints, and VipBuyGuide must also be Serializable.
 */
data class LearnDurationBean(
    @c_2("guide")
    var guide: VipBuyGuide? = null,
    @c_2("message")
    var message: String = "",
    @c_2("left")
    var left: Int? = null,
    @c_2("type")
    var type: Int? = null
) : Serializable
