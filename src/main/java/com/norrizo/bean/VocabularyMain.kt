package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * vocabs defaults to null, not an empty list, so check before iterating.
 */
data class VocabularyMain (
    @c_2("type")
    var type: String? = null,
    @c_2("type_code")
    var type_code: String? = null,
    @c_2("type_title")
    var type_title: String? = null,
    @c_2("vocabs")
    var vocabs: ArrayList<VocabularyItem>? = null
) : Serializable
