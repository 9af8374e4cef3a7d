package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * value defaults to null rather than zero, so check before arithmetic.
 */
data class PayRecommendPloy(
    @c_2("name")
    var name: String? = null,
    @c_2("value")
    var value: Int? = null
) : Serializable
