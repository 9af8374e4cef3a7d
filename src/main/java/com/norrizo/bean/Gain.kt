package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.io.Serializable

/**
 * Image and desc default to empty strings rather than null.
 */
data class Gain(
    @JsonFieldName("image")
    var image: String = "",
    @JsonFieldName("desc")
    var desc: String = ""
) : Serializable
