/*
 * Wraps one message string from JSON key "content", defaulting to empty.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToastMsg(
    @SerializedName("content")
    var content: String = ""
) : Serializable
