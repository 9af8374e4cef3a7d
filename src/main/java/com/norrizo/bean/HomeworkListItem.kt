/*
 * Gson maps one homework entry from JSON through the key named in each annotation, such as
 * created_at and user_exercise, and it carries the entry's exercises and the user's submission.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, a no-argument constructor exists, so keys absent from the
 * JSON leave sec at -1, both URLs empty and exercises an empty list.
 */
data class HomeworkListItem(
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("end_time")
    var endTime: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("sec")
    var sec: Int = -1,
    @SerializedName("accuracy")
    var accuracy: Int? = null,
    @SerializedName("start_time")
    var startTime: String? = null,
    @SerializedName("redDot")
    var redDot: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("baseUrl")
    var baseUrl: String = "",
    @SerializedName("baseImageUrl")
    var baseImageUrl: String = "" ,
    @SerializedName("exercises")
    var exercises: ArrayList<HomeworkItemBean> = arrayListOf(),
    @SerializedName("user_exercise")
    var user_exercise: HomeworkSubmitBean? = null


) : Serializable {

}
