/*
 * Carries one vocabulary test as Gson reads it, each property bound to its SerializedName key;
 * since every parameter has a default, absent keys keep those defaults.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializing this also needs VocabularyGrammar to be Serializable.
 */
data class VocabularyTest(
        @SerializedName("ans")
        var ans: Boolean? = null,

        @SerializedName("type")
        var type: Int = 0,

        @SerializedName("duration")
        var duration: Int = 0,

        @SerializedName("create_at")
        var create_at: Long = 0,


        @SerializedName("index")
        var index: Int = 0,


        @SerializedName("subject")
        var subject: VocabularyGrammar? = null,

        @SerializedName("items")
        var items: ArrayList<VocabularyGrammar> = ArrayList(),

        @SerializedName("tryCount")
        var tryCount: Int = 0
) : Serializable
