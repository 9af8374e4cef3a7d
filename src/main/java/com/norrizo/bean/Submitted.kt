package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * submitted defaults to 0, so an absent value reads as zero.
 */
data class Submitted(
    @c_2("submitted")
    var submitted: Int = 0
) : Serializable
