package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All four fields are nullable with null defaults, so none is guaranteed to be set.
 */
data class NewVipLiveRecordBean(
    @c_2("bg_img")
    var bgImg: String? = null,
    @c_2("content")
    var content: String? = null,
    @c_2("head_img")
    var headImg: String? = null,
    @c_2("title")
    var title: String? = null
) : Serializable
