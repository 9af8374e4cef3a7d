/*
 * Carries payment request parameters that Gson reads from JSON, keeping each wire key through
 * SerializedName.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "package" is a Kotlin keyword, so the property is named packageX while the key
 * stays unchanged. Every field defaults to an empty string.
 */
data class WxPayInfo(
    @SerializedName("appid")
    var appid: String = "",
    @SerializedName("noncestr")
    var noncestr: String = "",
    @SerializedName("package")
    var packageX: String = "",
    @SerializedName("partnerid")
    var partnerid: String = "",
    @SerializedName("prepayid")
    var prepayid: String = "",
    @SerializedName("sign_type")
    var signType: String = "",
    @SerializedName("timestamp")
    var timestamp: String = "",
    @SerializedName("sign")
    var sign: String = ""
) : Serializable
