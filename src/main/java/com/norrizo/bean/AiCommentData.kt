/*
 * Holds one AI comment result in a Serializable data class, with every field an optional, mutable
 * constructor parameter.
 */
package com.norrizo.bean

import java.io.Serializable

/**
 * Text fields and participles default to null, but the five scores are non-null Doubles that start
 * at 0.0.
 */
data class AiCommentData (
    var deduct: Int? = null,
    var suggest: String? = null,
    var modify_text: String? = null,
    var modify_pinyin: String? = null,
    var modify_audio: String? = null,
    var modify_translation: String? = null,

    var participles: ParticipleModel? = null,
    var answer_score: Double = 0.0,
    var vc_comment_score: Double = 0.0,
    var ai_comment_score: Double = 0.0,
    var ai_se_score: Double = 0.0,
    var ai_word_score: Double = 0.0
) : Serializable
