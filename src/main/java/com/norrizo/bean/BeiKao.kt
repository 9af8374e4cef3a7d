/*
 * Holds one record that Gson maps from JSON, where each SerializedName key gives the wire name,
 * such as btn_image for btnImage.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin makes a no-argument constructor and absent keys keep
 * empty strings, zero or an empty list.
 */
data class BeiKao(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("category")
    var category: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("btn_image")
    var btnImage: String = "",
    @SerializedName("items")
    var items: ArrayList<BeiKaoItem> = arrayListOf()
) : Serializable
