/*
 * Serializable lesson record whose four fields are nullable and default to null.
 */
package com.norrizo.bean

import java.io.Serializable

data class HomeworkLesson(
    val id: String? = null,
    val name: String? = null,
    val active: Boolean? = null,
    val progress: Int? = null
) : Serializable
