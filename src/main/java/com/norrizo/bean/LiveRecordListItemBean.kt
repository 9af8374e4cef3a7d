/*
 * Holds one group of live records read from JSON, with the group's level, location and name
 * alongside its nested list of LiveRecordItemBean.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so callers must null-check before use.
 */
data class LiveRecordListItemBean(
    @SerializedName("level")
    var level: Int? = null,
    @SerializedName("location")
    var location: Int? = null,
    @SerializedName("list")
    var list: ArrayList<LiveRecordItemBean>? = null,
    @SerializedName("name")
    var name: String? = null,
) : Serializable
