/*
 * Describes one material entry read from JSON: display strings, an access flag, an optional status
 * and an optional list of lessons.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and JSON keys that are
 * absent keep these defaults.
 */
data class Material(
    @SerializedName("id") var id: String = "",
    @SerializedName("btn_image") var btnImage: String = "",
    @SerializedName("icon") var icon: String = "",
    @SerializedName("status") var status: Boolean? = null,
    @SerializedName("title") var title: String = "",
    @SerializedName("action") var action: String = "",
    @SerializedName("total") var total: String = "",
    @SerializedName("access") var access: Boolean = false,

    @SerializedName("lesson") var lesson: ArrayList<MaterialLesson>? = null,
    @SerializedName("type") var type: String = "",
): Serializable
