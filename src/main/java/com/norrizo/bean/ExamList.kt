/*
 * Describes one exam entry read from JSON by Gson: ids, title and type codes, zip package version
 * and URL, answer counts, duration, progress, unlock flag and a nested user exam record. Several
 * camelCase properties map to snake_case keys only through @SerializedName.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * updatedAt has no default, so no no-arg constructor exists and Gson creates instances without
 * running the constructor; a key missing from the JSON leaves its field unset instead of taking
 * the default shown. UserExam must also be Serializable for this class to serialize.
 */
data class ExamList(@SerializedName("id")
                    var id: Int = 0,
                    @SerializedName("exam_id")
                    var exam_id: String? = null,
                    @SerializedName("level_id")
                    var levelId: Int = 0,
                    @SerializedName("lesson_id")
                    var lessonId: Int = 0,
                    @SerializedName("category")
                    var category: Int = 0,
                    @SerializedName("type")
                    var type: Int = 0,
                    @SerializedName("title")
                    var title: String = "",
                    @SerializedName("strategy")
                    var strategy: Int = 0,
                    @SerializedName("zip_ver")
                    var zip_ver: String = "",
                    @SerializedName("zip_url")
                    var zip_url: String = "",
                    @SerializedName("authorized_title")
                    var authorized_title: String? = null,

                    @SerializedName("wrongs")
                    var wrongs: Int = 0, //错误题目数

                    @SerializedName("exr_total")
                    var exrTotal: Int = 0, //总做题数

                    @SerializedName("duration")
                    var duration: Int = 0,//考试时长

                    @SerializedName("updated_at")
                    var updatedAt: Long, //更新时间

                    @SerializedName("rights")
                    var rights: Int = 0, //正确题目数

                    @SerializedName("progress")
                    var progress: Int = 0,//考试进度

                    @SerializedName("unlock")
                    var unlock: Int = 0,
                    @SerializedName("user_exam")
                    var userExam: UserExam = UserExam()
) : Serializable
