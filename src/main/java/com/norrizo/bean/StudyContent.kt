/*
 * Serializable holder of an optional title and a nullable list of StudyContentItem entries.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

data class StudyContent(
    val title: String? = null,
    val items: ArrayList<StudyContentItem>? = null
) : Serializable
