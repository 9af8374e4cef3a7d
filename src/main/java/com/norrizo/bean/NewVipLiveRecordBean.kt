/*
 * Gson-mapped record for one live-record card: background image, head image, title and content
 * text.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewVipLiveRecordBean(
    @SerializedName("bg_img")
    var bgImg: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("head_img")
    var headImg: String? = null,
    @SerializedName("title")
    var title: String? = null
) : Serializable
