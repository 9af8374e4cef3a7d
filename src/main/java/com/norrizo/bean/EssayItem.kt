package com.norrizo.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 批改歷史
 */
data class EssayItem(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("uid") var uid: Int = 0, //发帖用户id
        @SerializedName("exr_id") var exrId: Int = 0, //专属题目id
        @SerializedName("waiting_time") var waiting_time: Int = 0,
        @SerializedName("loading_time") var loading_time: Int = 0,
        @SerializedName("exr_src") var exr_src: String? = null, //专属题目图片地址
        @SerializedName("level_id") var level_id: String? = "",
        @SerializedName("name") var name: String? = "",
        @SerializedName("active") var active: Boolean? = null,
        @SerializedName("language") var language: String = "",
        @SerializedName("keywords") var keywords: String? = null,
        @SerializedName("title") var title: String? = "",
        @SerializedName("content") var content: String? = "",
        @SerializedName("content_type") var contentType: String = "",
        @SerializedName("type") var type: String? = null,
        @SerializedName("total_score") var total_score: Int? = null,
        @SerializedName("review") var review: String = "",
        @SerializedName("revised_type") var revisedType: String = "",
        @SerializedName("revised") var revised: String? = "",
        @SerializedName("reviser") var reviser: User = User(),
        @SerializedName("score") var score: Int = 0,
        @SerializedName("read") var read: Int = 0,
        @SerializedName("unread") var unread: Int = 0,

        @SerializedName("status") var status: Int = 0,
        @SerializedName("created_at") var createdAt: Int = 0,
        @SerializedName("revised_by") var revisedBy: Int = 0,
        @SerializedName("revised_at") var revisedAt: Long = 0L,
        @SerializedName("disallow") var disallow: Int = 0,
        @SerializedName("remainTimes") var remainTimes: Int = 0,

        @SerializedName("full_score") var fullScore: Int = 0,
        @SerializedName("exercise") var exercise: Exercise? = null,
        @SerializedName("replies") var replies: ArrayList<Reply> = ArrayList(),
) : Serializable
