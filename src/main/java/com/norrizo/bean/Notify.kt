/*
 * Carries one notification entry that Gson decodes from the JSON keys named in SerializedName;
 * being Serializable, it can be written with Java serialization.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so a no-arg constructor exists and absent keys stay as empty
 * strings or zero.
 */
data class Notify (
    @field:SerializedName("sid")var sid: String = "",
    @field:SerializedName("icon")var icon: String = "",
    @field:SerializedName("title")var title: String  = "",
    @field:SerializedName("type")var type: String  = "",
    @field:SerializedName("summary")var summary: String  = "",
    @field:SerializedName("unread")var unread: String  = "",
    @field:SerializedName("timestamp")var timestamp: Long  = 0,
    @field:SerializedName("iosParams")var iosParams: String  = "",
    @field:SerializedName("androidParams")var androidParams: String  = "",
    @field:SerializedName("status")var status: Int  = 0
): Serializable
