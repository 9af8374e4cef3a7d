package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field defaults to null, so readers must null-check each, including items.
 */
data class VipDetailLesson(
        @c_2("content") var content:String? = null,
        @c_2("items") var items:ArrayList<VipDetailLessonItem>? = null,
        @c_2("title") var title:String? = null
):Serializable
