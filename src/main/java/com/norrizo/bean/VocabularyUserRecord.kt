package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Vocabulary user records
 */
data class VocabularyUserRecord(
        @c_2("vid")
        var vid: Int = 0,

        @c_2("rights")
        var rights: Int = 0,

        @c_2("rights_words")
        var rightsWords: String = "",

        @c_2("stars_total")
        var starsTotal: Int = 0,

        @c_2("stars_dist")
        var starsDist: String = "",

        @c_2("stars_len")
        var starsLen: Int = 0
):Serializable
