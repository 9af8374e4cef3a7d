/*
 * Holds one lesson or section entry that Gson maps from JSON keys such as lesson_id and
 * name_alias; it is Serializable, so it can be written with Java serialization.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so a missing JSON key leaves 0, an empty title or a null
 * name_alias; only name_alias is nullable.
 */
data class ErrorData(@SerializedName("lesson_id")
                     var lessonId: Int = 0,
                     @SerializedName("section_id")
                     var sectionId: Int = 0,
                     @SerializedName("title")
                     var title: String = "",
                     @SerializedName("name_alias")
                     var name_alias: String? = null,
                     @SerializedName("count")
                     var count: Int =0,
                     @SerializedName("leaf")
                     var leaf: Int = 0) : Serializable {
}
