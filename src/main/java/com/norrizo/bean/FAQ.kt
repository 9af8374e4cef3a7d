package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.io.Serializable

/**
 * Non-null fields default to empty string or 0, never null.
 */
data class FAQ(
    @JsonFieldName("id")
    var id: Int = 0,
    @JsonFieldName("title")
    var title: String = "",
    @JsonFieldName("weight")
    var weight: Int = 0,
    @JsonFieldName("url")
    var url: String = "",
    ) : Serializable
