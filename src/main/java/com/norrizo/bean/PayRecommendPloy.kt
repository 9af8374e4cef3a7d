/*
 * A name and integer value pair read from the model's "ploy" key.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayRecommendPloy(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("value")
    var value: Int? = null
) : Serializable
