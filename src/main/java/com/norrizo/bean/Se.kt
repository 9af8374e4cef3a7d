package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Only video and cert can be null; every other field defaults to an empty string, so reading them
 * needs no null check.
 */
data class Se(
    /** 头像 */
    @c_2("avatar") var avatar: String = "",

    /** 昵称 */
    @c_2("nickname") var nickname: String = "",

    /** 内容 */
    @c_2("content") var content: String = "",

    /** 职业 */
    @c_2("job") var job: String = "",

    /** 视频 */
    @c_2("video") var video: String? = null,

    /** 证书 */
    @c_2("cert") var cert: String? = null,

    /** VIP 标识 */
    @c_2("vip") var vip: String = "",

    /** HSK 等级 */
    @c_2("hsk_level") var hskLevel: String = "",

    /** HSK 成绩 */
    @c_2("hsk_score") var hskScore: String = "",

    /** 创建时间 */
    @c_2("created_at") var createdAt: String = ""
) : Serializable
