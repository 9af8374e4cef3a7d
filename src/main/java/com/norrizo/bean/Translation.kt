/*
 * Holds subject, text and translation strings; suggest_answers nests more Translation objects of
 * this same shape, and error stays null unless supplied.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Translation(
    @SerializedName("subject")
    var subject: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("translation")
    var translation: String = "",
    @SerializedName("suggest_answers")
    var suggest_answers: ArrayList<Translation>? = null,
    @SerializedName("error")
    var error: String? = null
) : Serializable
