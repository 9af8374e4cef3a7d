package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * A nullable score keeps "absent" distinct from zero; a non-null teacherinfo must itself be
 * Serializable.
 */
data class TeacherCommentBean(
    @c_2("comment")
    var comment: String? = null,
    @c_2("comment_time")
    var commentTime: String? = null,
    @c_2("id")
    var id: String? = null,
    @c_2("score")
    var score: Float? = null,
    @c_2("teacher_id")
    var teacherId: String? = null,
    @c_2("teacherinfo")
    var teacherinfo: Teacherinfo? = null,
    @c_2("user_id")
    var userId: String? = null
) : Serializable
