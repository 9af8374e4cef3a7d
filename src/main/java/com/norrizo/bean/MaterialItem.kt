package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field has a default, so a no-argument constructor exists and missing values read as empty
 * or zero.
 */
data class MaterialItem(
    @c_2("icon")
    val icon: String = "",
    @c_2("title")
    val title: String = "",
    @c_2("total")
    val total: Int = 0,
    @c_2("type")
    val type: String = ""
) : Serializable
