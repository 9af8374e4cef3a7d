/*
 * Gson-mapped record pairing an icon, a title and a url string.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field stays null when its key is missing.
 */
data class NewVipDesBean(
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("url")
    var url: String? = null
) : Serializable
