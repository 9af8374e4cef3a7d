package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Single field, non-null in Kotlin, so it defaults to an empty string.
 */
data class ToastMsg(
    @c_2("content")
    var content: String = ""
) : Serializable
