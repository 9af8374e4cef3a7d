/*
 * Maps a group entry from the JSON keys name, qrcode and expired_at.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * expiredAt is held as a string and is not parsed here.
 */
data class WXGroup(
        @SerializedName("name")
        var name:String = "",

        @SerializedName("qrcode")
        var qrcode:String = "",

        @SerializedName("expired_at")
        var expiredAt:String = ""
) : Serializable
