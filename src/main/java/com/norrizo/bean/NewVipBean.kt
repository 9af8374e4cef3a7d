/*
 * Gathers the VIP response's sections into one Serializable object, which Gson fills from JSON
 * keys through @SerializedName. Most sections have their own bean type, but course, training, ai,
 * gain and colleges all share NewVipCourse, so each of them reads the same title-plus-items
 * layout.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only title is non-null and defaults to an empty string. Every other section is nullable and
 * stays null when its key is missing, so callers must null-check each section before using it.
 */
data class NewVipBean(

    @SerializedName("title")
    var title: String = "",

    /**
     * 蒙版
     */
    @SerializedName("skin")
    var skin: NewVipSkinBean? = null,

    /**
     * SVIP 购买者
     */
    @SerializedName("purchasers")
    var purchasers: NewVipPurchasers? = null,

    /**
     * 对比
     */
    @SerializedName("fee")
    var fee: VipFeeBean? = null,

    /**
     * 购买卡片
     */
    @SerializedName("products")
    var products: NewVipProducts? = null,

    /**
     * VIP 课程
     */
    @SerializedName("course")
    var course: NewVipCourse? = null,

    /**
     * VIP 训练
     */
    @SerializedName("training")
    var training: NewVipCourse? = null,

    /**
     * VIP AI
     */
    @SerializedName("ai")
    var ai: NewVipCourse? = null,

    /**
     * VIP 获得
     */
    @SerializedName("gain")
    var gain: NewVipCourse? = null,

    /**
     * VIP 特权
     */
    @SerializedName("vipPrivilege")
    var vipPrivilege: NewVipPrivilege? = null,

    /**
     * VIP 用户评价
     */
    @SerializedName("comments")
    var comments: CommentsModel? = null,

    /**
     * 乐豆兑VIP
     */
    @SerializedName("vipdes")
    var vipdes: NewVipDesBean? = null,

    /**
     * 干货直播
     */
    @SerializedName("incisively")
    var incisively: NewVipLiveRecordBean? = null,

    @SerializedName("colleges")
    var colleges: NewVipCourse? = null

) : Serializable
