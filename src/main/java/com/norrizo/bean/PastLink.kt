/*
 * Carries four mutable Gson-mapped strings, eid, text, pinyin and audio, each empty by default,
 * and is Java-Serializable.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PastLink(@SerializedName("eid") var eid: String = "",
                    @SerializedName("text") var text: String = "",
                    @SerializedName("pinyin") var pinyin: String = "",
                    @SerializedName("audio") var audio: String = "") : Serializable
