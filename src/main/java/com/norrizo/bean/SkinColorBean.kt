/*
 * Holds a nullable from and to string pair, filled by Gson from same-named keys.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SkinColorBean(
    @SerializedName("from")
    var from: String? = null,
    @SerializedName("to")
    var to: String? = null,
):Serializable
