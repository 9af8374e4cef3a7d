package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One recorded lesson. visible == 1 plays it, any other value leads to the purchase page;
 * workable == 1 has homework; audition_status == 1 is a free trial.
 */
data class LiveRecordItemBean(
    @SerializedName("lesson_id")
    var lessonId: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("intro")
    var intro: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("video_url")
    var videoUrl: String? = null,
    @SerializedName("video_duration")
    var videoDuration: String? = null,
    @SerializedName("visible")
    var visible: Int? = null,
    @SerializedName("workable")
    var workable: Int? = null,
    @SerializedName("audition_status")
    var audition_status: Int? = null,
) : Serializable
