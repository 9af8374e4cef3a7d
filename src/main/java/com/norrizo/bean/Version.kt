/*
 * Serializable record, mapped by Gson, of an update integer, a version string, an integer
 * version_code and a message, defaulting to zero or empty.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Version(
    @SerializedName("update")
    var update: Int = 0,

    @SerializedName("version")
    var version: String = "",

    @SerializedName("version_code")
    var versionCode: Int = 0,

    @SerializedName("message")
    var message: String = ""

): Serializable
