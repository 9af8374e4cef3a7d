package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All three properties default to null, so callers must null-check before display.
 */
data class VipCourseItem(
    @c_2("content")
    var content: String? = null,
    @c_2("icon")
    var icon: String? = null,
    @c_2("title")
    var title: String? = null
): Serializable
