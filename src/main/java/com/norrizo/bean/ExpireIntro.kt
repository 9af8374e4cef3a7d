package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Each SerializedName repeats the property name; keys may be null rather than empty.
 */
data class ExpireIntro(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("keys")
    var keys: ArrayList<KeyModel>? = null
) : Serializable
