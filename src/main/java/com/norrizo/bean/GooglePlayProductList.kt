package com.norrizo.bean

import serialization.JsonFieldName
import java.io.Serializable

/**
 * Both lists default to null, not empty; check before iterating.
 */
data class GooglePlayProductList(
        @JsonFieldName("inApp") var inApp: List<String>? = null,
        @JsonFieldName("subs") var subs: List<String>? = null
) : Serializable
