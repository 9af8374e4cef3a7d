package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.io.Serializable

/**
 * Key, label and value are non-null and default to empty strings.
 */
data class FilterItem(
    @JsonFieldName("key")
    var key: String = "",
    @JsonFieldName("label")
    var label: String = "",
    @JsonFieldName("value")
    var value: String = ""
) : Serializable
