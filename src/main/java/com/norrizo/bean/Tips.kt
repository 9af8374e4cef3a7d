/*
 * Holds icon, title and description strings from JSON; each missing key leaves an empty string.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tips(
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("desc")
    var desc: String = ""
) : Serializable
