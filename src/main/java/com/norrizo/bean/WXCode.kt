package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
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
        @c_2("access_token")
        var accessToken: String = "",

        @c_2("expires_in")
        var expiresIn: Int = 0,

        @c_2("refresh_token")
        var refreshToken: String = "",

        @c_2("openid")
        var openid: String = "",

        @c_2("scope")
        var scope: String = "",

        @c_2("unionid")
        var unionid: String = ""
) : Serializable
