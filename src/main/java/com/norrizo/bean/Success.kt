package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * error is non-null and defaults to empty; success defaults to 0.
 */
data class Success(
    @c_2("success")
    var success: Int = 0,
    @c_2("error")
    var error: String = ""
) : Serializable
