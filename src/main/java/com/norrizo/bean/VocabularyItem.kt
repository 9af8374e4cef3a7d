package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field has a default, so a no-argument constructor exists. userRecord starts as an empty
 * record, not null. Java serialization also needs VocabularyUserRecord to be Serializable.
 */
data class VocabularyItem(
        // 基础信息
        @c_2("id")
        var id: Int = 0,

        @c_2("dev")
        var dev: String? = null,

        // 分类信息
        @c_2("level_id")
        var levelId: Int = 0,

        @c_2("level_label")
        var levelLabel: String = "",

        // 核心内容
        @c_2("name")
        var name: String = "",

        @c_2("picture")
        var picture: String = "",

        @c_2("try_position")
        var tryPosition: Int? = null,

        @c_2("strategy_stages")
        var strategyStages: String? = null,  // 集数集合

        @c_2("sight_stages")
        var sightStages: String? = null,     // 看图集数集合

        // 统计信息
        @c_2("stage_count")
        var stageCount: Int = 0,

        @c_2("word_count")
        var wordCount: Int = 0,

        @c_2("star_count")
        var starCount: Int = 0,

        // 用户进度
        @c_2("user_record")
        var userRecord: VocabularyUserRecord = VocabularyUserRecord()

) : Serializable
