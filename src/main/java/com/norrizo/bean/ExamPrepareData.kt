/*
 * Groups audio, subject, answer, icon and duration values, each nullable and defaulting to null.
 */
package com.norrizo.bean

import java.io.Serializable

data class ExamPrepareData(
    var audio: String? = null,
    var subject: String? = null,
    var answer: String? = null,
    var icon: String? = null,
    var duration: Int? = null
) : Serializable
