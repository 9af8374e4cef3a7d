package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both key and color default to null, and equality compares both.
 */
data class KeyModel(
    @c_2("key")
    var key: String? = null,
    @c_2("color")
    var color: String? = null
) : Serializable
