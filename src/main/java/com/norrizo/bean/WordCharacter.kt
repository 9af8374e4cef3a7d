/*
 * Holds one character record mapped from JSON by Gson. Every parameter has a default, so keys
 * missing from the JSON become empty strings, zero or false.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable allows Java serialization of instances, and isChecked is also read from JSON.
 */
data class WordCharacter(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("pinyin")
    var pinyin: String = "",
    @SerializedName("svg_data")
    var svgData: String = "",
    @SerializedName("collected")
    var collected: Long = 0,
    @SerializedName("isChecked")
    var isChecked: Boolean = false
) :Serializable
