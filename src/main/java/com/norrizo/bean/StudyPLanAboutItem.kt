/*
 * Serializable label and value string pair; either may be null.
 */
package com.norrizo.bean

import java.io.Serializable

data class StudyPLanAboutItem(
    val label:String? = null,
    val value:String? = null
): Serializable
