/*
 * Pairs a key string with a color string; either may be null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipDetailAiItemKey (
    @SerializedName("color") var color: String? = null,
    @SerializedName("key") var key: String? = null,
): Serializable
