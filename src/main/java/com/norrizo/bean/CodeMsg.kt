/*
 * Pairs a numeric code with a message, read by Gson from the JSON keys "code" and "message".
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so 0 and "" remain when a key is absent.
 */
data class CodeMsg(
    @field:SerializedName("code") var code: Int = 0,
    @field:SerializedName("message") var message: String = ""
) : Serializable {
}
