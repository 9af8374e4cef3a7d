/*
 * Read from the limit's "templates" key: a list of image strings and a nested title object.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayRecommendTemplates(
    @SerializedName("images")
    var images: List<String>? = null,
    @SerializedName("title")
    var title: PayRecommendTitle? = null
) : Serializable
