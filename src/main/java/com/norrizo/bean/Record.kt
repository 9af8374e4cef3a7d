/*
 * Holds one answered exercise as a serializable data class whose snake_case JSON keys map to
 * fields through Gson's @SerializedName. Every field has a default, so the class can be built with
 * no arguments. isCorrect derives pass or fail from result, score and total_score.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Record(
        @SerializedName("uid") var uid: Int = 0,
        @SerializedName("exr_id") var exrId: Int = 0,
        @SerializedName("exr_pid") var exrPid: Int = 0,
        @SerializedName("type_id") var typeId: Int = 0,
        @SerializedName("section_id") var sectionId: Int = 0,
        @SerializedName("answer") var answer: String = "",
        @SerializedName("content") var content: String = "",
        @SerializedName("result") var result: Int = 0,
        @SerializedName("duration") var duration: Int = 0,
        @SerializedName("created_by") var createdBy: Int = 0,
        @SerializedName("created_at") var createdAt: Int = 0,
        @SerializedName("exercise_id") var exerciseId: Int? = null,
        @SerializedName("comment") var comment: TeacherCommentBean? = null,
        @SerializedName("status") var status: Int? = null,
        @SerializedName("score") var score: Double? = null,
        @SerializedName("total_score") var total_score: Double? = null,
        @SerializedName("userEssay") var userEssay: EssayItem? = null
) : Serializable {

    fun isCorrect(): Boolean {
        // Because && binds tighter than ||, result 1 always passes, while result 2 passes only
        // with a positive total and a ratio above 0.6. For example, score 7 of 10 gives 0.7 and
        // passes, but 6 of 10 gives exactly 0.6 and fails. The total check runs first, so the
        // division only happens with a nonzero divisor.
        return result == 1 || result == 2 && (total_score ?: 0.0) > 0.0 && ((score?:0.0) / (total_score?:0.0)) > 0.6
    }
}
