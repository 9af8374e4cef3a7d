package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Strings default to empty, while timestamp and status default to zero, so an unset value reads as
 * "" or 0, never null.
 */
data class Notify (
    @field:c_2("sid")var sid: String = "",
    @field:c_2("icon")var icon: String = "",
    @field:c_2("title")var title: String  = "",
    @field:c_2("type")var type: String  = "",
    @field:c_2("summary")var summary: String  = "",
    @field:c_2("unread")var unread: String  = "",
    @field:c_2("timestamp")var timestamp: Long  = 0,
    @field:c_2("iosParams")var iosParams: String  = "",
    @field:c_2("androidParams")var androidParams: String  = "",
    @field:c_2("status")var status: Int  = 0
): Serializable
