package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * price defaults to 0.0, while code and currency default to null.
 */
data class HskPrice(
        @c_2("code")
        var code: String? = null,
        @c_2("price")
        var price: Double? = 0.0,
        @c_2("currency")
        var currency: String? = null) : Serializable
