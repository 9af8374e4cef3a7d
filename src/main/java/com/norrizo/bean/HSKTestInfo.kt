package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Count defaults to zero, while limit stays null when not supplied.
 */
data class HSKTestInfo(
    @c_2("count")
    var count: Int = 0,
    @c_2("limit")
    var limit: Int? = null
) : Serializable
