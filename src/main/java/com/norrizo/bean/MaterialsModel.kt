package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both fields default to empty strings, giving a no-argument constructor; empty means unset.
 */
data class MaterialsModel(
        @c_2("title")
        var title: String = "",
        @c_2("bag")
        var bag: String = ""
) : Serializable
