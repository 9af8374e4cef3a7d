package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Vocabulary user records
 */
data class VocabularyUserRecord(
        @SerializedName("vid")
        var vid: Int = 0,

        @SerializedName("rights")
        var rights: Int = 0,

        @SerializedName("rights_words")
        var rightsWords: String = "",

        @SerializedName("stars_total")
        var starsTotal: Int = 0,

        @SerializedName("stars_dist")
        var starsDist: String = "",

        @SerializedName("stars_len")
        var starsLen: Int = 0
):Serializable
