package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * {
"access_token":"ACCESS_TOKEN",
"expires_in":EXPIRES_IN,
"refresh_token":"REFRESH_TOKEN",
"openid":"OPENID",
"scope":"SCOPE",
"unionid":"UNIONID"
}
 */
data class WXCode(
        @SerializedName("access_token")
        var accessToken: String = "",

        @SerializedName("expires_in")
        var expiresIn: Int = 0,

        @SerializedName("refresh_token")
        var refreshToken: String = "",

        @SerializedName("openid")
        var openid: String = "",

        @SerializedName("scope")
        var scope: String = "",

        @SerializedName("unionid")
        var unionid: String = ""
) : Serializable
