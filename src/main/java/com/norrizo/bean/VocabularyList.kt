package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * words defaults to an empty list, but seed_words may be null.
 */
data class VocabularyList (
    @c_2("level")
    var level: Int? = null,

    @c_2("name")
    var name: String = "",

    @c_2("words")
    var words: ArrayList<VocabularyGrammar> = ArrayList(),
    @c_2("seed_words")
    var seed_words: ArrayList<VocabularyGrammar>? = null

) : Serializable
