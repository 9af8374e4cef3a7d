package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * title and items have non-null types and default to empty values.
 */
data class LearningModel(
    @c_2("title")
    var title: String = "",
    @c_2("items")
    var items: ArrayList<String> = arrayListOf()
) : Serializable
