package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * uid is a String here, unlike the Int in NewVipUesrsItem. Text defaults to empty, while format
 * and timestamp default to zero.
 */
data class NotifyDetail (
    @field:c_2("uid")var uid: String  = "",
    @field:c_2("mid")var mid: String  = "",
    @field:c_2("avatar")var avatar: String  = "",
    @field:c_2("nickname")var nickname: String  = "",
    @field:c_2("content")var content: String  = "",
    @field:c_2("format")var format: Int = 0,
    @field:c_2("iosParams")var iosParams: String = "",
    @field:c_2("androidParams")var androidParams: String = "",
    @field:c_2("language")var language: String = "",
    @field:c_2("timestamp")var timestamp: Long = 0
): Serializable
