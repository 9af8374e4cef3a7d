/*
 * Gson model for skin data, where the outlook_bg key maps to outlookBg and the other fields keep
 * their JSON key names.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipDetailSkin(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("bg_json")
    var bg_json: String? = null,
    @SerializedName("outlook_bg")
    var outlookBg: String? = null,
    @SerializedName("title")
    var title: String? = null
) : Serializable
