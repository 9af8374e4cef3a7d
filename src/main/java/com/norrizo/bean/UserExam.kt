package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field defaults to 0, so a missing value reads the same as a real zero count.
 */
data class UserExam(
    @c_2("id")
    var id: Int = 0,
    @c_2("lesson_id")
    var lessonId: Int = 0,
    @c_2("total")
    var total: Int = 0,
    @c_2("rights")
    var rights: Int = 0,
    @c_2("wrongs")
    var wrongs: Int = 0,
    @c_2("accuracy")
    var accuracy: Int = 0,
    @c_2("duration")
    var duration: Int = 0,
    @c_2("hand_at")
    var handAt: Int = 0,
    @c_2("progress")
    var progress: Int = 0,
    @c_2("status")
    var status: Int = 0
) : Serializable
