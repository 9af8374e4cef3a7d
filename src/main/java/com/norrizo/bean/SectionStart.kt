package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Fields default to empty or zero so callers need no null checks; only taskId can be null.
 */
data class SectionStart(

    @c_2("study")
    var study: List<SectionItem> = listOf(),

    @c_2("items")
    var items: List<SectionItem> = listOf(),

    @c_2("test")
    var test: List<SectionItem> = listOf(),

    @c_2("word_seeds")
    var word_seeds: List<VocabularyGrammar> = listOf(),

    @c_2("extras")
    var extras: String = "",

    @c_2("data_ver")
    var data_ver: String = "",

    @c_2("count")
    var count: Int = 0,

    @c_2("task_id")
    var taskId: String? = ""
    ) : Serializable
