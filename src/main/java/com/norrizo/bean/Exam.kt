package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable
import java.util.ArrayList

/**
 * Every nested object held here must also be Serializable, or writing an Exam fails with
 * NotSerializableException. Because every parameter has a default, Kotlin also generates a
 * no-argument constructor.
 */
data class Exam(
    @c_2("id") var id: Int = 0,
    @c_2("exam_id") var exam_id: String? = null,
    @c_2("hskk_id") var hskk_id: String? = null,
    @c_2("mode") var mode: String? = null,
    @c_2("end_at") var end_at: Long? = null,
    @c_2("countdown") var countdown: Int? = null,
    @c_2("server_time") var server_time: Long? = null,
    @c_2("allow_rewrite") var allow_rewrite: String? = null,
    @c_2("type") var type: Int = 0,
    @c_2("strategy") var strategy: Int? = null,
    @c_2("layout") var layout: Int = 0,
    @c_2("level_id") var levelId: Int = 0,
    @c_2("title") var title: String = "",
    @c_2("zip_url") var zip_url: String? = null,
    @c_2("tips") var tips: String? = null,
    @c_2("extras") var extras: String = "",
    @c_2("exr_total") var exrTotal: Int = 0,
    @c_2("duration") var duration: Int = 0,
    @c_2("recent_category") var recentCategory: Int = 0,
    @c_2("recent_duration") var recentDuration: Int = 0,
    @c_2("rights") var rights: Int = 0,
    @c_2("total") var total: Int = 0,
    @c_2("wrongs") var wrongs: Int = 0,
    @c_2("baseUrl") var baseUrl: String = "",
    @c_2("task_id") var taskId: String = "",
    @c_2("baseImageUrl") var baseImageUrl: String = "",
    @c_2("updated_at") var updatedAt: Long = 0,
    @c_2("sections") var sections: ArrayList<Section> = arrayListOf(),
    @c_2("submitRecords") var submitRecords: ArrayList<UserAnswer> = arrayListOf(),

    @c_2("userExam") var userExam: RecordModel? = null,
    @c_2("prepare_data") var prepare_data: ArrayList<ExamPrepareData>? = null,

    @c_2("prepare_audio") var prepare_audio: String? = null,
    @c_2("prepare_duration") var prepare_duration: Int? = null,
    @c_2("over_audio") var over_audio: String? = null,

    //语音评测配置
    @c_2("vc_config") var vc_config: VCConfig? = null,

    //评测回到的结果
    @c_2("score") var score: ScoreData? = null

) : Serializable {
    // Properties declared in the body, like this one and those below, are ignored by equals,
    // hashCode, toString and copy, so a copied Exam starts again at -1.
    var sectionIndex = -1

    var exrIndex = -1


    var exrCurrentIndex = 0

    var itemIndex = 0


    var isPrepare: Boolean = false


}
