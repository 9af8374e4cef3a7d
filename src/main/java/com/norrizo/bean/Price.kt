/*
 * Pairs a price amount with a code and a currency, and only the currency may be null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Price(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("currency")
    var currency: String? = "",
    @SerializedName("price")
    var price: Double = 0.0
) : Serializable
