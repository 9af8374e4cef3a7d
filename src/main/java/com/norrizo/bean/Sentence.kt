/*
 * Holds one sentence record that Gson fills from JSON by the SerializedName keys; it is
 * Serializable, so it can be written to a Java object stream.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Missing keys keep these defaults, but image and hints, which start as empty strings, still
 * accept a JSON null.
 */
data class Sentence constructor(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("wid")
    var wid: Int = 0,
    @SerializedName("text")
    var text: String = "",
    @SerializedName("group")
    var group: String = "",
    @SerializedName("pinyin")
    var pinyin: String = "",
    @SerializedName("audio")
    var audio: String = "",
    @SerializedName("recordInfo")
    var recordInfo: RecordInfo? = null,
    @SerializedName("image")
    var image: String? = "",
    @SerializedName("trans")
    var trans: Trans? = null,
    @SerializedName("hints")
    var hints: String? = "",
    @SerializedName("participles")
    var participles: ParticipleModel? = null,
    @SerializedName("fragment")
    var fragment: String? = null
): Serializable
