package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * 批改歷史
 */
data class EssayItem(
        @c_2("id") var id: Int = 0,
        @c_2("uid") var uid: Int = 0, //发帖用户id
        @c_2("exr_id") var exrId: Int = 0, //专属题目id
        @c_2("waiting_time") var waiting_time: Int = 0,
        @c_2("loading_time") var loading_time: Int = 0,
        @c_2("exr_src") var exr_src: String? = null, //专属题目图片地址
        @c_2("level_id") var level_id: String? = "",
        @c_2("name") var name: String? = "",
        @c_2("active") var active: Boolean? = null,
        @c_2("language") var language: String = "",
        @c_2("keywords") var keywords: String? = null,
        @c_2("title") var title: String? = "",
        @c_2("content") var content: String? = "",
        @c_2("content_type") var contentType: String = "",
        @c_2("type") var type: String? = null,
        @c_2("total_score") var total_score: Int? = null,
        @c_2("review") var review: String = "",
        @c_2("revised_type") var revisedType: String = "",
        @c_2("revised") var revised: String? = "",
        @c_2("reviser") var reviser: User = User(),
        @c_2("score") var score: Int = 0,
        @c_2("read") var read: Int = 0,
        @c_2("unread") var unread: Int = 0,

        @c_2("status") var status: Int = 0,
        @c_2("created_at") var createdAt: Int = 0,
        @c_2("revised_by") var revisedBy: Int = 0,
        @c_2("revised_at") var revisedAt: Long = 0L,
        @c_2("disallow") var disallow: Int = 0,
        @c_2("remainTimes") var remainTimes: Int = 0,

        @c_2("full_score") var fullScore: Int = 0,
        @c_2("exercise") var exercise: Exercise? = null,
        @c_2("replies") var replies: ArrayList<Reply> = ArrayList(),
) : Serializable
