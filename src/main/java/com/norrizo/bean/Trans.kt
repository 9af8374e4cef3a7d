package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Only fragment may be null; the other four default to empty strings.
 */
data class Trans(
    @c_2("language")
    var language: String = "",
    @c_2("text")
    var text: String = "",
    @c_2("explain")
    var explain: String = "",
    @c_2("prop")
    var prop: String = "",
    @c_2("fragment")
    var fragment: String? = null
) : Serializable
