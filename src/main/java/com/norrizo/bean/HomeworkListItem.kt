package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * sec defaults to -1, not 0, so an unset value differs from zero; baseUrl, baseImageUrl and
 * exercises default to empty, not null.
 */
data class HomeworkListItem(
    @c_2("created_at")
    var createdAt: String? = null,
    @c_2("end_time")
    var endTime: String? = null,
    @c_2("id")
    var id: String? = null,
    @c_2("sec")
    var sec: Int = -1,
    @c_2("accuracy")
    var accuracy: Int? = null,
    @c_2("start_time")
    var startTime: String? = null,
    @c_2("redDot")
    var redDot: String? = null,
    @c_2("status")
    var status: String? = null,
    @c_2("title")
    var title: String? = null,
    @c_2("baseUrl")
    var baseUrl: String = "",
    @c_2("baseImageUrl")
    var baseImageUrl: String = "" ,
    @c_2("exercises")
    var exercises: ArrayList<HomeworkItemBean> = arrayListOf(),
    @c_2("user_exercise")
    var user_exercise: HomeworkSubmitBean? = null


) : Serializable {

}
