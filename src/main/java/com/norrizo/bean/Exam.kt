/*
 * Holds one exam record that Gson fills from the JSON keys named in each @SerializedName, with
 * nested lists of Section, UserAnswer and ExamPrepareData plus single RecordModel, VCConfig and
 * ScoreData objects. Every constructor parameter has a default, so an empty instance can be built
 * and filled field by field. Mutable index and flag fields declared in the class body sit outside
 * the constructor.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Only constructor properties take part in the generated equals, hashCode, toString and copy. Java
 * serialization also writes every non-null nested object, so those types must be serializable at
 * runtime.
 */
data class Exam(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("exam_id") var exam_id: String? = null,
    @SerializedName("hskk_id") var hskk_id: String? = null,
    @SerializedName("mode") var mode: String? = null,
    @SerializedName("end_at") var end_at: Long? = null,
    @SerializedName("countdown") var countdown: Int? = null,
    @SerializedName("server_time") var server_time: Long? = null,
    @SerializedName("allow_rewrite") var allow_rewrite: String? = null,
    @SerializedName("type") var type: Int = 0,
    @SerializedName("strategy") var strategy: Int? = null,
    @SerializedName("layout") var layout: Int = 0,
    @SerializedName("level_id") var levelId: Int = 0,
    @SerializedName("title") var title: String = "",
    @SerializedName("zip_url") var zip_url: String? = null,
    @SerializedName("tips") var tips: String? = null,
    @SerializedName("extras") var extras: String = "",
    @SerializedName("exr_total") var exrTotal: Int = 0,
    @SerializedName("duration") var duration: Int = 0,
    @SerializedName("recent_category") var recentCategory: Int = 0,
    @SerializedName("recent_duration") var recentDuration: Int = 0,
    @SerializedName("rights") var rights: Int = 0,
    @SerializedName("total") var total: Int = 0,
    @SerializedName("wrongs") var wrongs: Int = 0,
    @SerializedName("baseUrl") var baseUrl: String = "",
    @SerializedName("task_id") var taskId: String = "",
    @SerializedName("baseImageUrl") var baseImageUrl: String = "",
    @SerializedName("updated_at") var updatedAt: Long = 0,
    @SerializedName("sections") var sections: ArrayList<Section> = arrayListOf(),
    @SerializedName("submitRecords") var submitRecords: ArrayList<UserAnswer> = arrayListOf(),

    @SerializedName("userExam") var userExam: RecordModel? = null,
    @SerializedName("prepare_data") var prepare_data: ArrayList<ExamPrepareData>? = null,

    @SerializedName("prepare_audio") var prepare_audio: String? = null,
    @SerializedName("prepare_duration") var prepare_duration: Int? = null,
    @SerializedName("over_audio") var over_audio: String? = null,

    //语音评测配置
    @SerializedName("vc_config") var vc_config: VCConfig? = null,

    //评测回到的结果
    @SerializedName("score") var score: ScoreData? = null

) : Serializable {
    // Starts at -1, outside any list's valid range, so indexing a list with it before it is
    // reassigned throws.
    var sectionIndex = -1

    // Also starts at -1, unlike exrCurrentIndex, which starts at 0.
    var exrIndex = -1


    // Body fields have no @SerializedName, so Gson reads and writes them under their Kotlin field
    // names.
    var exrCurrentIndex = 0

    // Starts at 0, which is a valid index only when the list it indexes is non-empty.
    var itemIndex = 0


    // Because copy() runs the constructor, a copied Exam gets this flag back as false and the
    // index fields back at their initial values.
    var isPrepare: Boolean = false


}
