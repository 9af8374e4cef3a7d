package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Nested in VipDetailLesson.items, so it must stay Serializable for that lesson to serialize.
 */
data class VipDetailLessonItem(
        @c_2("content") var content:String? = null,
        @c_2("icon") var icon:String? = null,
        @c_2("title") var title:String? = null
):Serializable
