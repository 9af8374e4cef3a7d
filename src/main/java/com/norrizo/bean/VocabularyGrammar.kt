package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

// Vocabulary or grammar item: word text, translation, audio, image, pinyin, example sentences, etc.
data class VocabularyGrammar(
    @JsonName("ans") var ans: Boolean? = null,
    @JsonName("checked") var checked: Boolean = false,
    @JsonName("showTrans") var showTrans: Boolean = false,
    @JsonName("id") var id: Int = 0,
    @JsonName("vid") var vid: Int = 0,
    @JsonName("seed") var seed: Int = 0,
    @JsonName("seed_ids") var seed_ids: String? = "",
    @JsonName("text") var text: String? = "",
    @JsonName("composition") var composition: String? = "",
    @JsonName("hints") var hints: String? = "",
    @JsonName("hints_pattern") var hintsPattern: String? = "",
    @JsonName("explain") var explain: String? = "",
    @JsonName("pinyin") var pinyin: String? = "",
    @JsonName("prop") var prop: String? = "",
    @JsonName("audio") var audio: String? = "",
    @JsonName("image") var image: String? = "",
    @JsonName("group") var group: String? = "",
    @JsonName("stage") var stage: Int = -1,
    @JsonName("collected") var collected: Int = 0,
    @JsonName("trans") var trans: Trans? = null,
    @JsonName("explains") var explains: List<ExplainsModel>? = emptyList(),
    @JsonName("sentences") var sentences: List<Sentence> = emptyList(),
    @JsonName("pastLinks") var pastLinks: List<PastLink> = emptyList(),
    @JsonName("svgData") var svgData: ArrayList<WordCharacter>? = null,
    @JsonName("words") var words: ArrayList<VocabularyGrammar>? = null
) : Serializable {}
