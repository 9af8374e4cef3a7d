/*
 * Wraps a nullable list of ExamList entries, null by default, in items.
 */
package com.norrizo.bean

import java.io.Serializable

data class HSKKExamList(
    var items: ArrayList<ExamList>? = null,
) : Serializable
