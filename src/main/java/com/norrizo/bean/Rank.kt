/*
 * Holds one ranking entry decoded from JSON by Gson. Each property is bound to its wire key
 * through @SerializedName, so a Kotlin name can differ from its key, as ansTotal does for
 * ans_total.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor that Gson
 * can use, and keys absent from the JSON keep these defaults. Totals such as ansTotal stay strings
 * and are not parsed.
 */
data class Rank(
    @SerializedName("uid") var uid: String = "",
    @SerializedName("followed") var followed: Int = 0,
    @SerializedName("follow_me") var follow_me: String = "",
    @SerializedName("ans_total") var ansTotal: String = "",
    @SerializedName("words_total") var wordsTotal: String = "",
    @SerializedName("words_stars") var wordsStars: String = "",
    @SerializedName("study_duration") var studyDuration: String = "",
    @SerializedName("number") var number: String = "",
    @SerializedName("avatar") var avatar: String = "",
    @SerializedName("nickname") var nickname: String = "",
    @SerializedName("count") var count: String = "",
    @SerializedName("content") var content: String = "",
    @SerializedName("level_label") var levelLabel: String = "",
    @SerializedName("country_id") var countryId: Int = 0,
    @SerializedName("gender") var gender: Int = 0,
    @SerializedName("age") var age: Int = 0,
    @SerializedName("country_name") var countryName: String = "",
    @SerializedName("vip") var vip: Int = 0
) : Serializable
