/*
 * Holds one user's record for a lesson section: name, counts, rights, wrongs, accuracy, duration,
 * progress and a linked exam, each read from its snake_case JSON key.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Ids are strings, while uid, counts and the created_at and updated_at values are Ints; every
 * field defaults to empty or zero, so missing keys leave those values.
 */
data class Recent(
    @SerializedName("uid") var uid: Int = 0,
    @SerializedName("lesson_id") var lessonId: String = "",
    @SerializedName("section_id") var sectionId: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("count") var count: Int = 0,
    @SerializedName("total") var total: Int = 0,
    @SerializedName("rights") var rights: Int = 0,
    @SerializedName("wrongs") var wrongs: Int = 0,
    @SerializedName("accuracy") var accuracy: Int = 0,
    @SerializedName("duration") var duration: Int = 0,
    @SerializedName("progress") var progress: Int = 0,
    @SerializedName("exam_id") var examId: String = "",
    @SerializedName("exam_status") var examStatus: Int = 0,
    @SerializedName("created_at") var createdAt: Int = 0,

    @SerializedName("updated_at") var updatedAt: Int = 0
): Serializable
