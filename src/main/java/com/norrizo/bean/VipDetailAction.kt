/*
 * Holds an action string plus color, icon, name and title, each read from its same-named JSON key
 * and null when absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipDetailAction(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("title")
    var title: String? = null
):Serializable
