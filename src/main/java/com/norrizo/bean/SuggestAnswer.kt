package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Java serialization throws if a non-null translation isn't Serializable.
 */
data class SuggestAnswer(
    @c_2("text")
    var text: String? = null,
    @c_2("audio")
    var audio: String? = null,
    @c_2("translation")
    var translation: Translation? = null
) : Serializable
