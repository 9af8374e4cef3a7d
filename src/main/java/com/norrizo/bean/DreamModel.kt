package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

data class DreamModel(
    @c_2("title")
    var title: String = "",
    @c_2("subtitle")
    var subtitle: String = "",
    @c_2("items")
    var items: ArrayList<Dream>? = null
) : Serializable
