package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * items defaults to an empty non-null list; title defaults to an empty string.
 */
data class MistakesGuide(
    @c_2("items") var items: List<BeiKao> = emptyList(),
    @c_2("title") var title: String = "",
) : Serializable
