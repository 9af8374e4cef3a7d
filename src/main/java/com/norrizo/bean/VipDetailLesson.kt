/*
 * Gson-mapped lesson section: title, text and an optional list of entries.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Absent JSON keys leave fields null.
 */
data class VipDetailLesson(
        @SerializedName("content") var content:String? = null,
        @SerializedName("items") var items:ArrayList<VipDetailLessonItem>? = null,
        @SerializedName("title") var title:String? = null
):Serializable
