package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable
import java.util.ArrayList

/**
 * Every property has a default, so a no-argument constructor also exists; absent values stay empty
 * strings, zero or an empty list.
 */
data class WXUserInfo(
    @c_2("openid")
    var openid: String = "",
    @c_2("nickname")
    var nickname: String = "",
    @c_2("sex")
    var sex: Int = 0,
    @c_2("language")
    var language: String = "",
    @c_2("city")
    var city: String = "",
    @c_2("province")
    var province: String = "",
    @c_2("country")
    var country: String = "",
    @c_2("headimgurl")
    var headimgurl: String = "",
    @c_2("privilege")
    var privilege: List<Any> = ArrayList(),
    @c_2("unionid")
    var unionid: String = ""
) : Serializable
