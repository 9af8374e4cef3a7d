package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Every field defaults to null, which also yields a no-argument constructor.
 */
data class ExplainEntity(
    @JsonKey("id")
    var id: Int? = null,
    @JsonKey("title")
    var title: String? = null,
    @JsonKey("content")
    var content: String? = null
) : Serializable
