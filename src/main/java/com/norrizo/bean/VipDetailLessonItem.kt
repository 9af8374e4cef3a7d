/*
 * One Gson-mapped lesson entry: icon string, title and text.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so it can nest inside the Serializable lesson's list.
 */
data class VipDetailLessonItem(
        @SerializedName("content") var content:String? = null,
        @SerializedName("icon") var icon:String? = null,
        @SerializedName("title") var title:String? = null
):Serializable
