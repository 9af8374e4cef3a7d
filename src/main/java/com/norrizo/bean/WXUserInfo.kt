/*
 * Holds a user profile that Gson reads from JSON, with each property bound to its key by
 * @SerializedName.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The privilege
 * elements are typed Any, so readers must check each element's type.
 */
data class WXUserInfo(
    @SerializedName("openid")
    var openid: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("sex")
    var sex: Int = 0,
    @SerializedName("language")
    var language: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("province")
    var province: String = "",
    @SerializedName("country")
    var country: String = "",
    @SerializedName("headimgurl")
    var headimgurl: String = "",
    @SerializedName("privilege")
    var privilege: List<Any> = ArrayList(),
    @SerializedName("unionid")
    var unionid: String = ""
) : Serializable
