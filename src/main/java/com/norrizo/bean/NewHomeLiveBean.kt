package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field defaults to null, which gives a no-argument constructor, and readers must null-check
 * each one. Dates stay as raw strings, and isBuy and type have no range check here.
 */
data class NewHomeLiveBean(
    @c_2("action") var action: String? = null,
    @c_2("end_date") var endDate: String? = null,
    @c_2("full_date") var fullDate: String? = null,
    @c_2("id") var id: Int? = null,
    @c_2("left") var left: Int? = null,
    @c_2("intro") var intro: String? = null,
    @c_2("is_buy") var isBuy: Int? = null,
    @c_2("lesson") var lesson: LiveListItem? = null,
    @c_2("level_id") var levelId: Int? = null,
    @c_2("notice") var notice: String? = null,
    @c_2("priority") var priority: Int? = null,
    @c_2("product") var product: NewHomeLiveProduct? = null,
    @c_2("start_date") var startDate: String? = null,
    @c_2("teacher_image") var teacherImage: String? = null,
    @c_2("teacher_name") var teacherName: String? = null,
    @c_2("title") var title: String? = null,
    @c_2("type") var type: Int? = null
):Serializable
