/*
 * Holds one material entry parsed from JSON; each field is bound by SerializedName to the key of
 * the same name.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaterialItem(
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("type")
    val type: String = ""
) : Serializable
