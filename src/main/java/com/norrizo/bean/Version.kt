package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Each field is non-null and falls back to 0 or an empty string when omitted.
 */
data class Version(
    @c_2("update")
    var update: Int = 0,

    @c_2("version")
    var version: String = "",

    @c_2("version_code")
    var versionCode: Int = 0,

    @c_2("message")
    var message: String = ""

): Serializable
