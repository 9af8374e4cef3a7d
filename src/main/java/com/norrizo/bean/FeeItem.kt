package com.norrizo.bean

import serialization.JsonFieldName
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
