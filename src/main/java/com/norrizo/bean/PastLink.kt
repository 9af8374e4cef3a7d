package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field defaults to an empty string, so absence shows as empty, not null.
 */
data class PastLink(@c_2("eid") var eid: String = "",
                    @c_2("text") var text: String = "",
                    @c_2("pinyin") var pinyin: String = "",
                    @c_2("audio") var audio: String = "") : Serializable
