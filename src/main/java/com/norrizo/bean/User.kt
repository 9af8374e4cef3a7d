package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Because User is java.io.Serializable, every nested type held here (VipInfo, EduPage, MeLive,
 * HomeworkStateBean, ContactOptions, StudyInChina, EssayInfo) must also be Serializable. Otherwise
 * serializing a User with that field set throws NotSerializableException. No serialVersionUID is
 * declared, so adding, removing or retyping a property changes the computed one, and previously
 * serialized copies then fail with InvalidClassException. Every parameter has a default, so a
 * no-argument constructor exists. The generated equals and hashCode cover all these mutable vars,
 * so changing a User held in a hash-based collection breaks its lookup.
 */
data class User(
    @c_2("uid")
    var uid: String = "",
    @c_2("username")
    var username: String = "",
    @c_2("nickname")
    var nickname: String = "",
    @c_2("country_id")
    var countryId: Int = 0,
    @c_2("country_name")
    var countryName: String = "",
    @c_2("auth_key")
    var authKey: String = "",
    @c_2("hskt_level")
    var hsktLevel: String = "",
    @c_2("can_test")
    var can_test: Int = 0,
    @c_2("hskt_level_label")
    var hsktLevelLabel: String = "",
    @c_2("gender")
    var gender: Int = 0,
    @c_2("age")
    var age: Int = 0,
    @c_2("bind_account")
    var bindAccount: Int = 0,
    @c_2("third_auth")
    var thirdAuth: String? = null,
    @c_2("avatar")
    var avatar: String = "",
    @c_2("answers")
    var answers: Int = 0,

    /** 纯听力累计学习秒数 */
    @c_2("duration")
    var duration: Int = 0,

    /** 生词库-点星数量 */
    @c_2("words_star")
    var wordsStar: Int = 0,

    /** 生词库-生词总数 */
    @c_2("words_total")
    var wordsTotal: Int = 0,

    /** 生词库-学习总秒数 */
    @c_2("words_duration")
    var wordsDuration: Int = 0,

    /** 考试次数 */
    @c_2("exams")
    var exams: Int = 0,

    /** 访客模式 1-是 0-否 */
    @c_2("visitor")
    var visitor: Int = 0,

    @c_2("ai_max")
    var ai_max: Int? = null,

    @c_2("max_num")
    var max_num: Int? = null,

    @c_2("max_expired")
    var max_expired: Long? = null,

    @c_2("vip")
    var vip: Long? = null,

    @c_2("vip_plus")
    var vip_plus: Long? = null,

    /** 会员标签*/
    @c_2("vip_label")
    var vipLabel: String = "",

    /** 终生会员*/
    @c_2("vip_lifetime")
    var vipLifetime: String = "",

    /** 自由写作-智能写作次数*/
    @c_2("essay_times")
    var essay_times: Int? = null,


    /** 地区（来源）*/
    @c_2("location_id")
    var location_id: Int = 0,

    /** 地区（来源）*/
    @c_2("location_name")
    var location_name: String = "",

    /** 目标成绩*/
    @c_2("target_level")
    var target_level: Int = 0,

    /** 目标成绩-标签*/
    @c_2("target_level_label")
    var target_level_label: String = "",

    /** 考试目的*/
    @c_2("purpose")
    var purpose: Int = 0,

    /** 考试目的-标签*/
    @c_2("purpose_label")
    var purpose_label: String = "",

    /** 当前HSK水平*/
    @c_2("current_level")
    var current_level: Int = 0,

    /** 当前HSK水平-标签*/
    @c_2("level_label")
    var level_label: String = "",
    @c_2("access_token")
    var accessToken: String = "",

    /** 考试日期*/
    @c_2("test_date")
    var test_date: String = "",

    /** 作业操作说明及答疑*/
    @c_2("vip_zyx_h5")
    var vip_zyx_h5: String? = null,

    /** 晴书馆操作说明及答疑*/
    @c_2("vip_qsg_h5")
    var vip_qsg_h5: String? = null,

    /** vip详情*/
    @c_2("vip_info")
    var vip_info: VipInfo? = null,

    @c_2("edu_page")
    var edu_page: EduPage? = null,

    @c_2("live")
    var live: MeLive? = null,

    /** 作业相关统计数据*/
    @c_2("classWork")
    var classWork: HomeworkStateBean? = null,
    /** 1v1约课注意事项和链接*/
    @c_2("androidParams")
    var androidParams: ContactOptions? = null,
    /** 留学中国*/
    @c_2("study_in_china")
    var study_in_china: StudyInChina? = null,
    @c_2("essay")
    var essay: EssayInfo? = null,

    ) :
    Serializable {
}
