package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Built without arguments, this holds an empty badge and zero count.
 */
data class ReviewCount(
    @c_2("badge")
    var badge: String = "",
    @c_2("count")
    var count: Int = 0,
) : Serializable
