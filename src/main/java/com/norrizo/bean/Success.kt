/*
 * Serializable Gson holder for an Int "success" value, defaulting to 0, and an "error" string.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Success(
    @SerializedName("success")
    var success: Int = 0,
    @SerializedName("error")
    var error: String = ""
) : Serializable
