/*
 * Carries a single status string from JSON, defaulting to an empty string.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayThirdBean(
    @SerializedName("status")
    var status: String = ""
) : Serializable
