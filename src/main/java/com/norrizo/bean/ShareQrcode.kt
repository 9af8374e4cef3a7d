package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * The url defaults to an empty string rather than null when not supplied.
 */
data class ShareQrcode(
    @c_2("url")
    var url: String = "",
):Serializable
