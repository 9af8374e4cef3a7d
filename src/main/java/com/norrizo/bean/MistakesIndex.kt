/*
 * Serializable Gson model holding the "buttons" array, which defaults to an empty list when the
 * key is absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MistakesIndex(
    @SerializedName("buttons")
    var buttons: List<MistakesButton> = emptyList()
) :
    Serializable
