/*
 * Holds a title and a list of item strings, both defaulting to empty rather than null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LearningModel(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("items")
    var items: ArrayList<String> = arrayListOf()
) : Serializable
