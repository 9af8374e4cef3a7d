/*
 * Describes one material by label, title, description, level, unlock value and file URL, all
 * strings defaulting to empty.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only file_url differs from its property name, so the JSON key file_url lands in fileUrl.
 */
data class Materials(
        @SerializedName("label")
        var label: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("desc")
        var desc: String = "",
        @SerializedName("level")
        var level: String = "",
        @SerializedName("unlock")
        var unlock: String = "",
        @SerializedName("file_url")
        var fileUrl: String = ""
) : Serializable
