package com.norrizo.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 单词
 */
data class Vocabulary(

    @SerializedName("ans")
    var ans: Boolean?,

    @SerializedName("checked")
    var checked: Boolean = false,

    @SerializedName("showTrans")
    var showTrans: Boolean = false,

    @SerializedName("id")
    var id: Int,

    @SerializedName("vid")
    var vid: Int,

    @SerializedName("text")
    var text: String,

    @SerializedName("pinyin")
    var pinyin: String,

    @SerializedName("prop")
    var prop: String,

    @SerializedName("audio")
    var audio: String,

    @SerializedName("stage")
    var stage: Int,

    @SerializedName("collected")
    var collected: Int,

    // 翻译
    @SerializedName("trans")
    var trans: Trans,

    // 例句
    @SerializedName("sentences")
    var sentences: ArrayList<Sentence>
) : Serializable
