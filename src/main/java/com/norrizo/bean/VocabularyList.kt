/*
 * Gson maps one level's word list here. words defaults to empty, while seed_words stays null
 * unless the JSON has it.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VocabularyList (
    @SerializedName("level")
    var level: Int? = null,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("words")
    var words: ArrayList<VocabularyGrammar> = ArrayList(),
    @SerializedName("seed_words")
    var seed_words: ArrayList<VocabularyGrammar>? = null

) : Serializable
