package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Code is 0 and message is empty unless values are supplied.
 */
data class CodeMsg(
    @field:JsonKey("code") var code: Int = 0,
    @field:JsonKey("message") var message: String = ""
) : Serializable {
}
