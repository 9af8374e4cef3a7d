/*
 * Describes a button as JSON-mapped strings: background image, foreground colour, label, count,
 * style and type.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The count field is held as a String rather than a number. Every field defaults to empty.
 */
data class MistakesButton(
    @SerializedName("bgImage") var bgImage: String = "",
    @SerializedName("fgColor") var fgColor: String = "",
    @SerializedName("label") var label: String = "",
    @SerializedName("count") var count: String = "",
    @SerializedName("style") var style: String = "",
    @SerializedName("type") var type: String = "",
) : Serializable
