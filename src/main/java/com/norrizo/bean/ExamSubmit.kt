/*
 * Gson-mapped, Serializable reply to an exam submission, with every field nullable.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A JSON key that is missing leaves its field null, so callers must null-check each one.
 */
data class ExamSubmit(
    @SerializedName("success")
    var success: String? = null,
    @SerializedName("exam_id")
    var examId: String? = null,
    @SerializedName("lesson_id")
    var lesson_id: String? = null,
    @SerializedName("hskk_id")
    var hskk_id: String? = null,
) : Serializable
