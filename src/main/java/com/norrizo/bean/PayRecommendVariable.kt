/*
 * Holds one key and value pair, both nullable, read by Gson from JSON.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayRecommendVariable(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null
) : Serializable
