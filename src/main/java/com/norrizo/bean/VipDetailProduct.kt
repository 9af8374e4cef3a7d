/*
 * Gson model pairing a product item with its time_left value, read as a nullable Long.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipDetailProduct(
    @SerializedName("time_left")
    var time_left: Long? = null,
    @SerializedName("product")
    var product: ProductItem? = null
) : Serializable
