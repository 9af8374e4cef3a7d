/*
 * Serializable holder of four nullable strings, each defaulting to null when omitted.
 */
package com.norrizo.bean

import java.io.Serializable

data class StudyContentItem(
    val title: String? = null,
    val content: String? = null,
    val icon: String? = null,
    val background_color: String? = null
) : Serializable
