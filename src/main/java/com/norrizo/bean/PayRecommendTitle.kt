package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 根据后台模板字符串拼接
 */
data class PayRecommendTitle(
    @SerializedName("template")
    var template: String? = null,
    @SerializedName("variables")
    var variables: MutableList<PayRecommendVariable>? = null
) : Serializable
