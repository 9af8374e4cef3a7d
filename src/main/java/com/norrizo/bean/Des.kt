package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One line of a VIP benefit description: a title over its text, both HTML. */
data class Des(
    @SerializedName("title") var title: String? = null,
    @SerializedName("desc") var desc: String? = null
) : Serializable
