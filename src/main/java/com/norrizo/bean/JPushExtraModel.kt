package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Holds only url, which is nullable, so callers must handle its absence.
 */
data class JPushExtraModel(
    @c_2("url")
    var url: String? = null
) : Serializable
