/*
 * Describes one HSKK exam record: identifiers, scores, commit time, duration, correction totals,
 * the exam, user answer records, exercises and configuration.
 */
package com.norrizo.bean

import java.io.Serializable

/**
 * Only the two scores are non-null, defaulting to 0.0; every other field is nullable and starts
 * null.
 */
data class HSKKExamHistory(
    var status: Int? = null,
    var exam_id: String? = null,
    var hskk_id: String? = null,
    var lesson_title: String? = null,
    var total_score: Double = 0.0,
    var answer_score: Double = 0.0,
    var commit_at: Long? = null,
    var duration: Int? = null,
    var correction: CorrectionTotal? = null,
    var exam: Exam? = null,
    var items: ArrayList<ExerciseUserRecord>? = null,
    var exercises: ArrayList<Exercise>? = null,
    var vc_config: VCConfig? = null,
) : Serializable
