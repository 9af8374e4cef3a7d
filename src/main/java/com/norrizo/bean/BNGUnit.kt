/*
 * Holds one unit as decoded from JSON by Gson, with each property bound to the key in its
 * SerializedName annotation, so renaming a property keeps the wire format; the key "live" fills
 * lives.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults; Java serialization also walks the nested lists and objects, which
 * must be Serializable too.
 */
data class BNGUnit(
    @SerializedName("active") var active: Boolean = false,
    @SerializedName("unlock") var unlock: Boolean = false,
    @SerializedName("id") var id: String = "",
    @SerializedName("level") var level: String = "",
    @SerializedName("type") var type: Int? = -1,
    @SerializedName("materials") var materials: List<Material>? = emptyList(),
    @SerializedName("lessons") var lessons: ArrayList<UnitLesson> = arrayListOf(),
    @SerializedName("live") var lives: List<LiveListItem> = emptyList(),
    @SerializedName("num") var num: String = "",
    @SerializedName("fill_color") var fill_color: String? = null,
    @SerializedName("star_total") var starTotal: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("unlock_tips") var unlockTips: String = "",
    @SerializedName("unlock_accuracy") var unlockAccuracy: String = "",
    @SerializedName("unlock_stars") var unlockStars: String = "",
    @SerializedName("user_unit") var userUnit: UserUnit = UserUnit(),
    @SerializedName("medal_expired") var medal_expired:Int? = -1,
    @SerializedName("note") var note: UnitNote? = null
): Serializable
