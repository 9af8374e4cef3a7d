package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Non-null fields default to empty or zero, but targetId and image may still be null.
 */
data class HomeDialogBeanItem(
    @c_2("action")
    val action: String = "",
    @c_2("height")
    val height: Int = 0,
    @c_2("id")
    val id: Int = 0,
    @c_2("target_id")
    val targetId: Int? = null,
    @c_2("image")
    val image: String? = "",
    @c_2("name")
    val name: String = "",
    @c_2("width")
    val width: Int = 0
) : Serializable
