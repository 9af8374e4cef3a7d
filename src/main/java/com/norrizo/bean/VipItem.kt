package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both properties are val; use copy() to derive a changed instance.
 */
data class VipItem(
    @c_2("time_left")
    val time_left: Int = 0,
    @c_2("type")
    val type: String = ""
) : Serializable
