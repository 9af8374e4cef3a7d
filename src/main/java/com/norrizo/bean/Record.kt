package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

data class Record(
        @c_2("uid") var uid: Int = 0,
        @c_2("exr_id") var exrId: Int = 0,
        @c_2("exr_pid") var exrPid: Int = 0,
        @c_2("type_id") var typeId: Int = 0,
        @c_2("section_id") var sectionId: Int = 0,
        @c_2("answer") var answer: String = "",
        @c_2("content") var content: String = "",
        @c_2("result") var result: Int = 0,
        @c_2("duration") var duration: Int = 0,
        @c_2("created_by") var createdBy: Int = 0,
        @c_2("created_at") var createdAt: Int = 0,
        @c_2("exercise_id") var exerciseId: Int? = null,
        @c_2("comment") var comment: TeacherCommentBean? = null,
        @c_2("status") var status: Int? = null,
        @c_2("score") var score: Double? = null,
        @c_2("total_score") var total_score: Double? = null,
        @c_2("userEssay") var userEssay: EssayItem? = null
) : Serializable {

    fun isCorrect(): Boolean {
        // && binds tighter than ||, so result 1 always counts. Result 2 needs a positive total and
        // score/total above 0.6: 7/10 passes, 6/10 fails. The total check keeps x/0 out.
        return result == 1 || result == 2 && (total_score ?: 0.0) > 0.0 && ((score?:0.0) / (total_score?:0.0)) > 0.6
    }
}
