/*
 * Serializable Gson holder for a comment: its text, time, id, Float score, teacher and user ids,
 * and a nested Teacherinfo.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TeacherCommentBean(
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("comment_time")
    var commentTime: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("score")
    var score: Float? = null,
    @SerializedName("teacher_id")
    var teacherId: String? = null,
    @SerializedName("teacherinfo")
    var teacherinfo: Teacherinfo? = null,
    @SerializedName("user_id")
    var userId: String? = null
) : Serializable
