package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Unlike the other beans here, items defaults to null, so readers must null-check it.
 */
data class BenefitsModel(
    @c_2("title")
    var title: String = "",
    @c_2("items")
    var items: ArrayList<Adv>? = null
) : Serializable
