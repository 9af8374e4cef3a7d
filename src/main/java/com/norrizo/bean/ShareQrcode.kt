/*
 * Wraps one url read from JSON key "url", empty by default.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShareQrcode(
    @SerializedName("url")
    var url: String = "",
):Serializable
