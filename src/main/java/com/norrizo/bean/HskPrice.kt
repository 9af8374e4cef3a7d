/*
 * Serializable price record that Gson fills from the JSON keys code, price and currency; price
 * defaults to 0.0.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HskPrice(
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("price")
        var price: Double? = 0.0,
        @SerializedName("currency")
        var currency: String? = null) : Serializable
