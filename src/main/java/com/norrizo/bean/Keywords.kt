package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * The strings default to empty rather than null, and items to an empty list.
 */
data class Keywords(
    @c_2("subject")
    var subject: String = "",
    @c_2("question")
    var question: String = "",
    @c_2("items")
    var items: ArrayList<String> = arrayListOf()
) : Serializable
