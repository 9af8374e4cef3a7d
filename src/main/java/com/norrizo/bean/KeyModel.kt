/*
 * Pairs a key string with a color string, both nullable and bound to same-named JSON keys.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KeyModel(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("color")
    var color: String? = null
) : Serializable
