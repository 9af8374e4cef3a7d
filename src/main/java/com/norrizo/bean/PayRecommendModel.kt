/*
 * Groups a recommendation response: Gson fills the limit, ploy and product objects from nested
 * JSON keys, and two nullable booleans sit beside them.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayRecommendModel(
    @SerializedName("limit")
    var limit: PayRecommendLimit? = null,
    @SerializedName("ploy")
    var ploy: PayRecommendPloy? = null,
    @SerializedName("product")
    var product: PayRecommendProduct? = null,
    @SerializedName("recommend")
    var recommend: Boolean? = null,
    @SerializedName("service_limit")
    var serviceLimit: Boolean? = null
) : Serializable
