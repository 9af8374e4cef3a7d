/*
 * A single record's fields, each mapped by Gson's @SerializedName to its JSON key; Serializable so
 * the whole object can be written through Java serialization.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field except video and cert defaults to an empty string; those two are nullable and
 * default to null, so callers must null-check them.
 */
data class Se(
    /** 头像 */
    @SerializedName("avatar") var avatar: String = "",

    /** 昵称 */
    @SerializedName("nickname") var nickname: String = "",

    /** 内容 */
    @SerializedName("content") var content: String = "",

    /** 职业 */
    @SerializedName("job") var job: String = "",

    /** 视频 */
    @SerializedName("video") var video: String? = null,

    /** 证书 */
    @SerializedName("cert") var cert: String? = null,

    /** VIP 标识 */
    @SerializedName("vip") var vip: String = "",

    /** HSK 等级 */
    @SerializedName("hsk_level") var hskLevel: String = "",

    /** HSK 成绩 */
    @SerializedName("hsk_score") var hskScore: String = "",

    /** 创建时间 */
    @SerializedName("created_at") var createdAt: String = ""
) : Serializable
