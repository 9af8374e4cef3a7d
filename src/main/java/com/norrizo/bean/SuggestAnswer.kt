/*
 * Gson-mapped holder of "text" and "audio" strings and a nested Translation; all three default to
 * null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestAnswer(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("audio")
    var audio: String? = null,
    @SerializedName("translation")
    var translation: Translation? = null
) : Serializable
