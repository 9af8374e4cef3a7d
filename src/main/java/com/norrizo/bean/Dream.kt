package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One page of the VIP "dream" carousel: a heading, a title, a description and an image. */
data class Dream(
    @SerializedName("head") var head: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("image") var image: String? = null
) : Serializable
