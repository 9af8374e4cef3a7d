package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable
import java.util.ArrayList

/**
 * Every field defaults to a non-null value except have_test, which may be null. Counts arrive as
 * strings. Serializing needs SectionItem serializable too.
 */
data class LessonSection(
    @c_2("name")
    var name: String = "",
    @c_2("unit_id")
    var unitID: String = "",
    @c_2("lesson_id")
    var lessonID: String = "",
    @c_2("material_id")
    var materialID: String = "",
    @c_2("type")
    var type: String = "",
    @c_2("have_test")
    var have_test: Int? = 0,
    @c_2("title")
    var title: String = "",
    @c_2("icon")
    var icon: String = "",
    @c_2("item_total")
    var itemTotal: String = "",
    @c_2("star_total")
    var starTotal: String = "",
    @c_2("items")
    var items: ArrayList<SectionItem> = arrayListOf<SectionItem>()
) : Serializable
