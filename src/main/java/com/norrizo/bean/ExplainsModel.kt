/*
 * Gson-mapped record of an explanation with translation, composition, image, group and hint text.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Absent keys leave fields null except hints, which keeps its empty default.
 */
data class ExplainsModel(
    @SerializedName("explain")
    var explain: String? = null,
    @SerializedName("trans")
    var trans: Trans? = null,
    @SerializedName("composition")
    var composition: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("group")
    var group: String? = null,
    @SerializedName("hints")
    var hints: String? = ""
) : Serializable
