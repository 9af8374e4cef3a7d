package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Level and type are kept as strings, not numbers; filters default to empty.
 */
data class MaterialFilterModel(
    @c_2("filters")
    var filters: List<MaterialFilter> = listOf(),
    @c_2("level")
    var level: String = "",
    @c_2("type")
    var type: String = ""
): Serializable
