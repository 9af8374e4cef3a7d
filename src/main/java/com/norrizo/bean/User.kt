/*
 * Holds one user's account, profile, study statistics and membership data as read from JSON by
 * Gson. Each property is bound to its JSON key through @SerializedName, so Kotlin property names
 * may differ from the names in the JSON. Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor, and Gson can use it to leave any key missing from the JSON at
 * the default shown here.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, nested
 * objects included, so two Users are equal only when all properties are equal. Counters such as
 * duration and wordsDuration are Int seconds that default to 0. Nullable fields such as ai_max,
 * vip, max_expired and essay_times default to null, so callers can tell an absent value from zero.
 * Serializable also writes vip_info, edu_page, live, classWork, androidParams, study_in_china and
 * essay, so serializing a User succeeds only if each of these that is non-null is itself
 * Serializable.
 */
data class User(
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("username")
    var username: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("country_id")
    var countryId: Int = 0,
    @SerializedName("country_name")
    var countryName: String = "",
    @SerializedName("auth_key")
    var authKey: String = "",
    @SerializedName("hskt_level")
    var hsktLevel: String = "",
    @SerializedName("can_test")
    var can_test: Int = 0,
    @SerializedName("hskt_level_label")
    var hsktLevelLabel: String = "",
    @SerializedName("gender")
    var gender: Int = 0,
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("bind_account")
    var bindAccount: Int = 0,
    @SerializedName("third_auth")
    var thirdAuth: String? = null,
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("answers")
    var answers: Int = 0,

    /** 纯听力累计学习秒数 */
    @SerializedName("duration")
    var duration: Int = 0,

    /** 生词库-点星数量 */
    @SerializedName("words_star")
    var wordsStar: Int = 0,

    /** 生词库-生词总数 */
    @SerializedName("words_total")
    var wordsTotal: Int = 0,

    /** 生词库-学习总秒数 */
    @SerializedName("words_duration")
    var wordsDuration: Int = 0,

    /** 考试次数 */
    @SerializedName("exams")
    var exams: Int = 0,

    /** 访客模式 1-是 0-否 */
    @SerializedName("visitor")
    var visitor: Int = 0,

    @SerializedName("ai_max")
    var ai_max: Int? = null,

    @SerializedName("max_num")
    var max_num: Int? = null,

    @SerializedName("max_expired")
    var max_expired: Long? = null,

    @SerializedName("vip")
    var vip: Long? = null,

    @SerializedName("vip_plus")
    var vip_plus: Long? = null,

    /** 会员标签*/
    @SerializedName("vip_label")
    var vipLabel: String = "",

    /** 终生会员*/
    @SerializedName("vip_lifetime")
    var vipLifetime: String = "",

    /** 自由写作-智能写作次数*/
    @SerializedName("essay_times")
    var essay_times: Int? = null,


    /** 地区（来源）*/
    @SerializedName("location_id")
    var location_id: Int = 0,

    /** 地区（来源）*/
    @SerializedName("location_name")
    var location_name: String = "",

    /** 目标成绩*/
    @SerializedName("target_level")
    var target_level: Int = 0,

    /** 目标成绩-标签*/
    @SerializedName("target_level_label")
    var target_level_label: String = "",

    /** 考试目的*/
    @SerializedName("purpose")
    var purpose: Int = 0,

    /** 考试目的-标签*/
    @SerializedName("purpose_label")
    var purpose_label: String = "",

    /** 当前HSK水平*/
    @SerializedName("current_level")
    var current_level: Int = 0,

    /** 当前HSK水平-标签*/
    @SerializedName("level_label")
    var level_label: String = "",
    @SerializedName("access_token")
    var accessToken: String = "",

    /** 考试日期*/
    @SerializedName("test_date")
    var test_date: String = "",

    /** 作业操作说明及答疑*/
    @SerializedName("vip_zyx_h5")
    var vip_zyx_h5: String? = null,

    /** 晴书馆操作说明及答疑*/
    @SerializedName("vip_qsg_h5")
    var vip_qsg_h5: String? = null,

    /** vip详情*/
    @SerializedName("vip_info")
    var vip_info: VipInfo? = null,

    @SerializedName("edu_page")
    var edu_page: EduPage? = null,

    @SerializedName("live")
    var live: MeLive? = null,

    /** 作业相关统计数据*/
    @SerializedName("classWork")
    var classWork: HomeworkStateBean? = null,
    /** 1v1约课注意事项和链接*/
    @SerializedName("androidParams")
    var androidParams: ContactOptions? = null,
    /** 留学中国*/
    @SerializedName("study_in_china")
    var study_in_china: StudyInChina? = null,
    @SerializedName("essay")
    var essay: EssayInfo? = null,

    ) :
    Serializable {
}
