/*
 * Holds a study plan's about section: a title and its items, both nullable.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

data class LevelStudyPlanAbout(
    val title: String? = null,
    val items: ArrayList<StudyPLanAboutItem>? = null
) : Serializable
