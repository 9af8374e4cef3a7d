package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Vocabulary or grammar item: word text, translation, audio, image, pinyin, example sentences, etc.
data class VocabularyGrammar(
    @SerializedName("ans") var ans: Boolean? = null,
    @SerializedName("checked") var checked: Boolean = false,
    @SerializedName("showTrans") var showTrans: Boolean = false,
    @SerializedName("id") var id: Int = 0,
    @SerializedName("vid") var vid: Int = 0,
    @SerializedName("seed") var seed: Int = 0,
    @SerializedName("seed_ids") var seed_ids: String? = "",
    @SerializedName("text") var text: String? = "",
    @SerializedName("composition") var composition: String? = "",
    @SerializedName("hints") var hints: String? = "",
    @SerializedName("hints_pattern") var hintsPattern: String? = "",
    @SerializedName("explain") var explain: String? = "",
    @SerializedName("pinyin") var pinyin: String? = "",
    @SerializedName("prop") var prop: String? = "",
    @SerializedName("audio") var audio: String? = "",
    @SerializedName("image") var image: String? = "",
    @SerializedName("group") var group: String? = "",
    @SerializedName("stage") var stage: Int = -1,
    @SerializedName("collected") var collected: Int = 0,
    @SerializedName("trans") var trans: Trans? = null,
    @SerializedName("explains") var explains: List<ExplainsModel>? = emptyList(),
    @SerializedName("sentences") var sentences: List<Sentence> = emptyList(),
    @SerializedName("pastLinks") var pastLinks: List<PastLink> = emptyList(),
    @SerializedName("svgData") var svgData: ArrayList<WordCharacter>? = null,
    @SerializedName("words") var words: ArrayList<VocabularyGrammar>? = null
) : Serializable {}
