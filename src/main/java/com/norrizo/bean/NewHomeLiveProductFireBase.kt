/*
 * Carries an optional channel and name pair, read by Gson.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * NewHomeLiveProduct holds this in buried_point.
 */
data class NewHomeLiveProductFireBase(
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("name")
    var name: String? = null,
) : Serializable
