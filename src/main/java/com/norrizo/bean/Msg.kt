/*
 * Serializable Gson model wrapping one "msg" string, empty by default.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Msg(
    @SerializedName("msg")
    var msg: String = ""
) :
    Serializable
