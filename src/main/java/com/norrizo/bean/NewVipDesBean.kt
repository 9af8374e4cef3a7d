package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field defaults to null, so any of them may be absent.
 */
data class NewVipDesBean(
    @c_2("icon")
    var icon: String? = null,
    @c_2("title")
    var title: String? = null,
    @c_2("url")
    var url: String? = null
) : Serializable
