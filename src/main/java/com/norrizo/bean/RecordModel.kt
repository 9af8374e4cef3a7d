/*
 * Holds one lesson's practice record in Gson-mapped fields, with per-item records in items and
 * optional audio record strings. It implements Java Serializable, so a whole record can be written
 * and read back as one object.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can then
 * leave missing JSON keys at these defaults. The SerializedName keys fix the JSON names whichever
 * case the property names use. audio_records is read-only and defaults to null rather than an
 * empty list, so readers must handle null.
 */
data class RecordModel(
    //记录id
    @SerializedName("id")
    var id: Int = 0,

    //课程id
    @SerializedName("lesson_id")
    var lessonId: Int = 0,

    //试题总数
    @SerializedName("total")
    var total: Int = 0,

    //回答正确数
    @SerializedName("rights")
    var rights: Int = 0,

    //回答错误数
    @SerializedName("wrongs")
    var wrongs: Int = 0,

    //准确率
    @SerializedName("accuracy")
    var accuracy: Int = 0,

    //总时长
    @SerializedName("duration")
    var duration: Int = 0,

    //最近使用的模式
    @SerializedName("recent_category")
    var recent_category: Int = 0,

    //最近使用的听力时间
    @SerializedName("recent_duration")
    var recent_duration: Int = 0,

    //进度
    @SerializedName("progress")
    var progress: Int = 0,

    //最近做的题的位置
    @SerializedName("recent_index")
    var recentIndex: Int = 0,

    @SerializedName("hand_at")
    var handAt: Int = 0,

    //更新时间
    @SerializedName("updated_at")
    var updatedAt: Long = 0L,

    //记录项
    @SerializedName("items")
    var items: ArrayList<Record> = ArrayList(),

    @SerializedName("audio_records")
    val audio_records: ArrayList<String>? = null,

    //状态
    @SerializedName("status")
    var status: Int = 0,

    //是否发布
    @SerializedName("publish")
    var publish: Int = 0,

) : Serializable
