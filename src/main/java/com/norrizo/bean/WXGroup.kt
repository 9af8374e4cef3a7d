package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Fields default to empty strings, so a missing value reads as empty, not null.
 */
data class WXGroup(
        @c_2("name")
        var name:String = "",

        @c_2("qrcode")
        var qrcode:String = "",

        @c_2("expired_at")
        var expiredAt:String = ""
) : Serializable
