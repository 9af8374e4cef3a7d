package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.io.Serializable

/**
 * Both lists default to null, not empty; check before iterating.
 */
data class GooglePlayProductList(
        @JsonFieldName("inApp") var inApp: List<String>? = null,
        @JsonFieldName("subs") var subs: List<String>? = null
) : Serializable
