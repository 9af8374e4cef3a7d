/*
 * Serializable record whose Gson keys match the property names exactly.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Missing keys leave fields null.
 */
data class ExplainEntity(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null
) : Serializable
