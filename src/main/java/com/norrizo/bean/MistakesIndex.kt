package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * buttons defaults to an empty list, so callers can iterate without a null check.
 */
data class MistakesIndex(
    @c_2("buttons")
    var buttons: List<MistakesButton> = emptyList()
) :
    Serializable
