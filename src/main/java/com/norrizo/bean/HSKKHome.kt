/*
 * Holds an unread count plus Special and ExamList lists, all nullable and defaulting to null.
 */
package com.norrizo.bean

import java.io.Serializable

data class HSKKHome(
    var special_unread: Int? = null,
    var special: ArrayList<Special>? = null,
    var exam: ArrayList<ExamList>? = null
) : Serializable
