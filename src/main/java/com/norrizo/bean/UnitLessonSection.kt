package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Counts such as itemTotal and starTotal are strings. type_alias alone may be null as well as
 * empty. Java serialization of this object fails unless the classes of data and userTask are
 * Serializable too.
 */
data class UnitLessonSection(
    @c_2("icon")
    var icon: String = "",
    @c_2("action")
    var action: String = "",
    @c_2("active")
    var active: Boolean = false,
    @c_2("access")
    var access: Boolean =  false,
    @c_2("id")
    var id: String = "",
    @c_2("data_ver")
    var data_ver: String = "",
    @c_2("desc")
    var desc: String = "",
    @c_2("unlock")
    var unlock: Boolean =  false,
    @c_2("item_total")
    var itemTotal: String = "",
    @c_2("lesson_id")
    var lessonId: String = "",
    @c_2("material_id")
    var materialId: String = "",
    @c_2("star_total")
    var starTotal: String = "",
    @c_2("title")
    var title: String = "",
    @c_2("type")
    var type: String = "",
    @c_2("type_alias")
    var type_alias: String? = "",
    @c_2("data")
    var data: UnitLessonSectionData? = null,
    @c_2("unit_id")
    var unitId: String = "",
    @c_2("user_task")
    var userTask: UnitLessonSectionUserTask? = null
) : Serializable
