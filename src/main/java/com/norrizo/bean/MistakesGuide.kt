/*
 * Groups a title with a list of BeiKao items read from JSON.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Items default to an empty list, title to empty.
 */
data class MistakesGuide(
    @SerializedName("items") var items: List<BeiKao> = emptyList(),
    @SerializedName("title") var title: String = "",
) : Serializable
