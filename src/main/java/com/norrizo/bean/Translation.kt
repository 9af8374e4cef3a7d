package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * suggest_answers nests Translation itself, so each suggestion may hold further suggestions.
 */
data class Translation(
    @c_2("subject")
    var subject: String = "",
    @c_2("text")
    var text: String = "",
    @c_2("translation")
    var translation: String = "",
    @c_2("suggest_answers")
    var suggest_answers: ArrayList<Translation>? = null,
    @c_2("error")
    var error: String? = null
) : Serializable
