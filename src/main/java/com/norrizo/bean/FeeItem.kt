package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.io.Serializable

/**
 * Both fields are nullable; a null content is distinct from an empty list.
 */
data class FeeItem(
    @JsonFieldName("content")
    var content: List<String>? = null,
    @JsonFieldName("title")
    var title: String? = null
):Serializable
