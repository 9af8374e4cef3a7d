package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * images may be null as well as empty; handle both cases.
 */
data class PayRecommendTemplates(
    @c_2("images")
    var images: List<String>? = null,
    @c_2("title")
    var title: PayRecommendTitle? = null
) : Serializable
