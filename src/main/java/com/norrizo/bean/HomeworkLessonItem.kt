/*
 * Serializable course display data with its lesson list; every field is nullable and defaults to
 * null.
 */
package com.norrizo.bean

import java.io.Serializable

data class HomeworkLessonItem(
    val id : String? = null,
    val name : String? = null,
    val cover: String? = null,
    val bgColor : String? = null,
    val bgAlpha : Float? = null,
    val lesson: ArrayList<HomeworkLesson>? = null
): Serializable {

}
