/*
 * Carries a message and an integer code, defaulting to an empty string and zero.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SerializedName fixes the Gson JSON keys, so renaming these properties keeps parsing working.
 */
data class Auth(
    @SerializedName("message")
    var message: String = "",
    @SerializedName("code")
    var code: Int = 0
) : Serializable {

}
