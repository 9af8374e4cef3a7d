/*
 * Gson-mapped, read-only serializable item whose JSON key target_id binds to targetId; declared
 * defaults are 0 for sizes and id, empty strings for action, name and image, and null for
 * targetId.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HomeDialogBeanItem(
    @SerializedName("action")
    val action: String = "",
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("target_id")
    val targetId: Int? = null,
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("width")
    val width: Int = 0
) : Serializable
