/*
 * Holds one item entry: content text, an icon string and a list of key entries, every field
 * nullable.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipDetailAiItem(
    @SerializedName("content") var content: String? = null,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("keys") var keys: java.util.ArrayList<VipDetailAiItemKey>? = null
): Serializable
