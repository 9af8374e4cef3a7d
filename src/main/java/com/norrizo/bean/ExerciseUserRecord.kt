/*
 * Holds one user's exercise submission as a Serializable data record.
 */
package com.norrizo.bean

import java.io.Serializable

/**
 * All fields default to null except total_score, which reads 0.0 when unset.
 */
data class ExerciseUserRecord(
    var status: Int? = null,
    var eid: Int? = null,
    var tid: Int? = null,
    var commit_at: Long? = null,
    var duration: Int? = null,
    var sid: String? = null,
    var user_audio: String? = null,
    var user_text: String? = null,
    var total_score: Double = 0.0,    //整体分数
    var ai_data: AiCommentData? = null,
    var local_data: ExerciseLocalData? = null
) : Serializable
