package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable
import java.util.ArrayList

/**
 * content may be null or an empty list; title may be null independently.
 */
data class MedalFAQContent(
    @c_2("content")
    var content: ArrayList<String>? = null,
    @c_2("title")
    var title: String? = null
) :  Serializable
