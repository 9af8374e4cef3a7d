/*
 * Pairs a type string with time_left; missing keys leave "" and 0.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipItem(
    @SerializedName("time_left")
    val time_left: Int = 0,
    @SerializedName("type")
    val type: String = ""
) : Serializable
