/*
 * Serializable content, icon and title strings bound to same-named JSON keys through
 * @SerializedName; absent keys remain null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipCourseItem(
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("title")
    var title: String? = null
): Serializable
