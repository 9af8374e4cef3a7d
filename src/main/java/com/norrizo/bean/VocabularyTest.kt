package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * ans defaults to null, kept apart from false; items defaults to an empty list rather than null.
 */
data class VocabularyTest(
        @c_2("ans")
        var ans: Boolean? = null,

        @c_2("type")
        var type: Int = 0,

        @c_2("duration")
        var duration: Int = 0,

        @c_2("create_at")
        var create_at: Long = 0,


        @c_2("index")
        var index: Int = 0,


        @c_2("subject")
        var subject: VocabularyGrammar? = null,

        @c_2("items")
        var items: ArrayList<VocabularyGrammar> = ArrayList(),

        @c_2("tryCount")
        var tryCount: Int = 0
) : Serializable
