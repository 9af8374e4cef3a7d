package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Every parameter has a default, giving a no-argument constructor. The nested RecordInfo, Trans
 * and ParticipleModel must also be Serializable, or serialization fails.
 */
data class Sentence constructor(
    @JsonKey("id")
    var id: Int = 0,
    @JsonKey("wid")
    var wid: Int = 0,
    @JsonKey("text")
    var text: String = "",
    @JsonKey("group")
    var group: String = "",
    @JsonKey("pinyin")
    var pinyin: String = "",
    @JsonKey("audio")
    var audio: String = "",
    @JsonKey("recordInfo")
    var recordInfo: RecordInfo? = null,
    @JsonKey("image")
    var image: String? = "",
    @JsonKey("trans")
    var trans: Trans? = null,
    @JsonKey("hints")
    var hints: String? = "",
    @JsonKey("participles")
    var participles: ParticipleModel? = null,
    @JsonKey("fragment")
    var fragment: String? = null
): Serializable
