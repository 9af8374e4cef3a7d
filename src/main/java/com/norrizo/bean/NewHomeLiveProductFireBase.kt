package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Must stay Serializable, because NewHomeLiveProduct holds it and cannot be serialized otherwise.
 */
data class NewHomeLiveProductFireBase(
    @JsonName("channel")
    var channel: String? = null,
    @JsonName("name")
    var name: String? = null,
) : Serializable
