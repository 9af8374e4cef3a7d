package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * count is a String, so any arithmetic on it needs parsing first.
 */
data class MistakesButton(
    @c_2("bgImage") var bgImage: String = "",
    @c_2("fgColor") var fgColor: String = "",
    @c_2("label") var label: String = "",
    @c_2("count") var count: String = "",
    @c_2("style") var style: String = "",
    @c_2("type") var type: String = "",
) : Serializable
