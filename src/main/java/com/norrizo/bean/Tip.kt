/*
 * Wraps a single tip string from JSON key "tip", empty when missing.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tip(
    @SerializedName("tip")
    var tip: String = ""
) : Serializable
