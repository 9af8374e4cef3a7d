package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Action and color are plain strings, not validated here; any text or null passes.
 */
data class VipDetailAction(
    @c_2("action")
    var action: String? = null,
    @c_2("color")
    var color: String? = null,
    @c_2("icon")
    var icon: String? = null,
    @c_2("name")
    var name: String? = null,
    @c_2("title")
    var title: String? = null
):Serializable
