package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 收藏过滤项对象
 */
data class BngCollectFilter(
    @SerializedName("key")
    var key: String = "",

    @SerializedName("label")
    var label: String = "",

    @SerializedName("value")
    var value: String =""

): Serializable
