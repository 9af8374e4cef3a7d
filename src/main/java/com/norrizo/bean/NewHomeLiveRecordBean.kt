package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Serializes only if LiveRecordItemBean is Serializable too. ArrayList itself already is.
 */
data class NewHomeLiveRecordBean(
        @JsonName("course_name")
        var courseName: String? = null,
        @JsonName("discount_label")
        var discountLabel: String? = null,
        @JsonName("list")
        var list: ArrayList<LiveRecordItemBean>? = null
) : Serializable
