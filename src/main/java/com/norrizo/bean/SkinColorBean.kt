package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both from and to may be null; callers must check each one.
 */
data class SkinColorBean(
    @c_2("from")
    var from: String? = null,
    @c_2("to")
    var to: String? = null,
):Serializable
