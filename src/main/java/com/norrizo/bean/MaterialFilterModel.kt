/*
 * Groups the filters for one level and type, nesting MaterialFilter, which in turn nests
 * FilterItem options.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaterialFilterModel(
    @SerializedName("filters")
    var filters: List<MaterialFilter> = listOf(),
    @SerializedName("level")
    var level: String = "",
    @SerializedName("type")
    var type: String = ""
): Serializable
