package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * hints defaults to an empty string, while every other field defaults to null.
 */
data class ExplainsModel(
    @JsonKey("explain")
    var explain: String? = null,
    @JsonKey("trans")
    var trans: Trans? = null,
    @JsonKey("composition")
    var composition: String? = null,
    @JsonKey("image")
    var image: String? = null,
    @JsonKey("group")
    var group: String? = null,
    @JsonKey("hints")
    var hints: String? = ""
) : Serializable
