/*
 * Holds one lesson section as parsed from JSON by Gson, with each field bound to its snake_case
 * key through SerializedName, plus the section's item list. It is Serializable, so it can be
 * passed whole.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin makes a no-argument constructor and keys missing from
 * the JSON keep these values. The totals stay as strings.
 */
data class LessonSection(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("unit_id")
    var unitID: String = "",
    @SerializedName("lesson_id")
    var lessonID: String = "",
    @SerializedName("material_id")
    var materialID: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("have_test")
    var have_test: Int? = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("item_total")
    var itemTotal: String = "",
    @SerializedName("star_total")
    var starTotal: String = "",
    @SerializedName("items")
    var items: ArrayList<SectionItem> = arrayListOf<SectionItem>()
) : Serializable
