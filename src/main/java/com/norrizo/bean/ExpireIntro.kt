package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable
import java.util.ArrayList

/**
 * Each JsonKey repeats the property name; keys may be null rather than empty.
 */
data class ExpireIntro(
    @JsonKey("title")
    var title: String? = null,
    @JsonKey("content")
    var content: String? = null,
    @JsonKey("keys")
    var keys: ArrayList<KeyModel>? = null
) : Serializable
