package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The "for schools" entry of the user's page: its name and the web page it opens. */
data class EduPage(
    @SerializedName("name") var name: String? = null,
    @SerializedName("url") var url: String? = null
) : Serializable
