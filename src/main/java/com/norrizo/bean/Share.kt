package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All fields have defaults, so a Share can be built with no arguments.
 */
data class Share(
    @c_2("id")
    var id: String = "",
    @c_2("title")
    var title: String = "",
    @c_2("content")
    var content: String = "",
    @c_2("type")
    var type: Int = 0,
    @c_2("status")
    var status: Int = 0,
):Serializable
