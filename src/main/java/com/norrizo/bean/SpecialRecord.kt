/*
 * Holds one lesson's scores, status and timing values as a mutable, serializable value.
 */
package com.norrizo.bean

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so an empty instance can be built.
 */
data class SpecialRecord(
    var hskk_id: String? = null,
    var lesson_title: String? = null,
    var total_score: Double? = null,
    var answer_score: Double? = null,
    var read: Int? = null,
    var status: Int? = null,
    var duration: Long? = null,
    var commit_at: Long? = null
) : Serializable
