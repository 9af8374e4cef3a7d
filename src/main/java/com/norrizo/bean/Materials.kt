package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All defaults are empty strings, so check for empty rather than null; the annotation names
 * fileUrl "file_url".
 */
data class Materials(
        @c_2("label")
        var label: String = "",
        @c_2("title")
        var title: String = "",
        @c_2("desc")
        var desc: String = "",
        @c_2("level")
        var level: String = "",
        @c_2("unlock")
        var unlock: String = "",
        @c_2("file_url")
        var fileUrl: String = ""
) : Serializable
