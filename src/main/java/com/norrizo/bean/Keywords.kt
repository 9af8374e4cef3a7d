/*
 * Groups a subject, a question and a list of item strings into one Serializable value.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defaults are empty strings and an empty list, so a constructed instance starts with non-null
 * values.
 */
data class Keywords(
    @SerializedName("subject")
    var subject: String = "",
    @SerializedName("question")
    var question: String = "",
    @SerializedName("items")
    var items: ArrayList<String> = arrayListOf()
) : Serializable
