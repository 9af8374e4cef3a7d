/*
 * Carries a section-start payload that Gson maps from JSON by the @SerializedName keys, with
 * "task_id" landing in taskId.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so omitted keys keep empty lists, empty strings or zero.
 */
data class SectionStart(

    @SerializedName("study")
    var study: List<SectionItem> = listOf(),

    @SerializedName("items")
    var items: List<SectionItem> = listOf(),

    @SerializedName("test")
    var test: List<SectionItem> = listOf(),

    @SerializedName("word_seeds")
    var word_seeds: List<VocabularyGrammar> = listOf(),

    @SerializedName("extras")
    var extras: String = "",

    @SerializedName("data_ver")
    var data_ver: String = "",

    @SerializedName("count")
    var count: Int = 0,

    @SerializedName("task_id")
    var taskId: String? = ""
    ) : Serializable
