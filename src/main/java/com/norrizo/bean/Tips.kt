package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class Tips(
    @c_2("icon")
    var icon: String = "",
    @c_2("title")
    var title: String = "",
    @c_2("desc")
    var desc: String = ""
) : Serializable
