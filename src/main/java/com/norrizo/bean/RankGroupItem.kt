/*
 * Holds one ranking group's settings as Gson parses them, mapping each snake_case JSON key to a
 * Kotlin property.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep an empty string or zero.
 */
data class RankGroupItem(

    @SerializedName("name") var name :String = "",
    @SerializedName("tips") var tips :String = "",
    @SerializedName("args") var args :String = "",
    @SerializedName("filter") var filter :String = "",
    @SerializedName("filter_min_num") var filterMinNum :Int = 0,
    @SerializedName("filter_max_num") var filterMaxNum :Int = 0,
    @SerializedName("default_filter_label") var defaultFilterLabel :String = "",
    @SerializedName("default_filter_num") var defaultFilterNum :Int = 0

): Serializable
