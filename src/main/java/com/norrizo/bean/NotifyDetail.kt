/*
 * Holds one notification detail record that Gson decodes from the JSON keys named in
 * SerializedName; being Serializable, it can be written with Java serialization.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so missing keys stay empty or zero; uid is a String here.
 */
data class NotifyDetail (
    @field:SerializedName("uid")var uid: String  = "",
    @field:SerializedName("mid")var mid: String  = "",
    @field:SerializedName("avatar")var avatar: String  = "",
    @field:SerializedName("nickname")var nickname: String  = "",
    @field:SerializedName("content")var content: String  = "",
    @field:SerializedName("format")var format: Int = 0,
    @field:SerializedName("iosParams")var iosParams: String = "",
    @field:SerializedName("androidParams")var androidParams: String = "",
    @field:SerializedName("language")var language: String = "",
    @field:SerializedName("timestamp")var timestamp: Long = 0
): Serializable
