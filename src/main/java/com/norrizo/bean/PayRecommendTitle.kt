package com.norrizo.bean

import json.SerializedName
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
