/*
 * Serializable name and url pair, which Gson maps from the keys "name" and "url".
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StudyInChina(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("url")
    var url: String? = null
) : Serializable
