package com.norrizo.bean

import i9.c_2
import java.io.Serializable

/**
 * Holds only url, which is nullable, so callers must handle its absence.
 */
data class JPushExtraModel(
    @c_2("url")
    var url: String? = null
) : Serializable
