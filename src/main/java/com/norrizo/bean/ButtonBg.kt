/*
 * Holds the from and to strings of a button background.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both default to null when the JSON omits them.
 */
data class ButtonBg(
    @SerializedName("from")
    var from: String? = null,

    @SerializedName("to")
    var to: String? = null

): Serializable
