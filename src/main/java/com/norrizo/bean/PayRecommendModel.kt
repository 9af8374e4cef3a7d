package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable, so every nested type it holds must also be Serializable.
 */
data class PayRecommendModel(
    @c_2("limit")
    var limit: PayRecommendLimit? = null,
    @c_2("ploy")
    var ploy: PayRecommendPloy? = null,
    @c_2("product")
    var product: PayRecommendProduct? = null,
    @c_2("recommend")
    var recommend: Boolean? = null,
    @c_2("service_limit")
    var serviceLimit: Boolean? = null
) : Serializable
