package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Fields are non-null and default to empty strings, never null.
 */
data class ServiceHelp constructor(
    @JsonKey("id")
    var id: String = "",
    @JsonKey("title")
    var title: String = "",
    @JsonKey("type")
    var type: String = "",
    @JsonKey("url")
    var url: String = "",
    @JsonKey("androidParams")
    var androidParams: String = ""
): Serializable
