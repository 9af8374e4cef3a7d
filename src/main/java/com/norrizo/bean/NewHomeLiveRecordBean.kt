/*
 * Groups a course name and discount label with a list of LiveRecordItemBean entries, read by Gson.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Any field whose JSON key is missing stays null.
 */
data class NewHomeLiveRecordBean(
        @SerializedName("course_name")
        var courseName: String? = null,
        @SerializedName("discount_label")
        var discountLabel: String? = null,
        @SerializedName("list")
        var list: ArrayList<LiveRecordItemBean>? = null
) : Serializable
