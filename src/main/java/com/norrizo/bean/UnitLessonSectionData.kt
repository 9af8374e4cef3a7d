/*
 * Carries three nullable integers that Gson maps from the JSON keys duration, words and grammar.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnitLessonSectionData(
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("words")
    var words: Int? = null,
    @SerializedName("grammar")
    var grammar: Int? = null
) : Serializable
