package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All fields have defaults, so missing values come out as empty strings, zero, or an empty list.
 */
data class BeiKao(
    @c_2("title")
    var title: String = "",
    @c_2("content")
    var content: String = "",
    @c_2("category")
    var category: Int = 0,
    @c_2("name")
    var name: String = "",
    @c_2("btn_image")
    var btnImage: String = "",
    @c_2("items")
    var items: ArrayList<BeiKaoItem> = arrayListOf()
) : Serializable
