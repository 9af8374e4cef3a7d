/*
 * Carries the home index response (unit list, course types, VIP data, medal state, switch flags,
 * progress and start data), with each field mapped by Gson from its JSON key.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every field is nullable, so callers must null-check; a missing flag key reads as -1, a missing
 * progress as 0, and missing objects as null.
 */
data class BngHomeIndexModel(
    @SerializedName("list")
    val list: ArrayList<BNGUnit>? = null,

    @SerializedName("course")
    val course: ArrayList<courseTypeBean>? = null,

    @SerializedName("vip")
    val vip: VipItem? = null,

    @SerializedName("medal_expired")
    val medal_expired: Int? = -1,

    @SerializedName("medal")
    val medal: String? = null,

    @SerializedName("can_switch")
    val can_switch: Int? = -1,

    @SerializedName("is_new")
    val is_new: Int? = -1,
    @SerializedName("has_switch")
    val has_switch: Int? = -1,
    @SerializedName("progress")
    val progress: Int? = 0,
    @SerializedName("start")
    val start: StartBean? = null
): Serializable
