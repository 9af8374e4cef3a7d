package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * msg defaults to an empty string, never null, when no value is given.
 */
data class Msg(
    @c_2("msg")
    var msg: String = ""
) :
    Serializable
