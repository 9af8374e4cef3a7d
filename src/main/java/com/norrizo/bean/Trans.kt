/*
 * Holds a translated text with its language, explanation, prop and optional fragment, mapped from
 * JSON keys; only fragment may be null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Trans(
    @SerializedName("language")
    var language: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("explain")
    var explain: String = "",
    @SerializedName("prop")
    var prop: String = "",
    @SerializedName("fragment")
    var fragment: String? = null
) : Serializable
