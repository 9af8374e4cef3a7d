/*
 * Holds one help entry that Gson reads from JSON; each field defaults to an empty string when its
 * key is missing.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceHelp constructor(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("androidParams")
    var androidParams: String = ""
): Serializable
