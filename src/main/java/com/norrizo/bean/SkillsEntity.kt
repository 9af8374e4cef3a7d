package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * 技能点Bean
 */
data class SkillsEntity(
    @c_2("id")
    var id: String = "",
    @c_2("title")
    var title: String = "",
    @c_2("content")
    var content: String = "",
): Serializable
