/*
 * Gson fills one vocabulary entry from the JSON keys named in each SerializedName, and
 * Serializable lets it pass through Java serialization. The stage sets are kept as raw strings.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists. JSON keys that are absent keep
 * these defaults, for example an empty user record.
 */
data class VocabularyItem(
        // 基础信息
        @SerializedName("id")
        var id: Int = 0,

        @SerializedName("dev")
        var dev: String? = null,

        // 分类信息
        @SerializedName("level_id")
        var levelId: Int = 0,

        @SerializedName("level_label")
        var levelLabel: String = "",

        // 核心内容
        @SerializedName("name")
        var name: String = "",

        @SerializedName("picture")
        var picture: String = "",

        @SerializedName("try_position")
        var tryPosition: Int? = null,

        @SerializedName("strategy_stages")
        var strategyStages: String? = null,  // 集数集合

        @SerializedName("sight_stages")
        var sightStages: String? = null,     // 看图集数集合

        // 统计信息
        @SerializedName("stage_count")
        var stageCount: Int = 0,

        @SerializedName("word_count")
        var wordCount: Int = 0,

        @SerializedName("star_count")
        var starCount: Int = 0,

        // 用户进度
        @SerializedName("user_record")
        var userRecord: VocabularyUserRecord = VocabularyUserRecord()

) : Serializable
