/*
 * Serializable holder for action, image and name strings, each read by Gson from the JSON key of
 * the same name and left null when that key is absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewHomeSpokenBean(

    /**
     * 处理行为
     */
    @SerializedName("action")
    var action: String? = null,

    /**
     * 图片
     */
    @SerializedName("image")
    var image: String? = null,

    /**
     * 名字
     */
    @SerializedName("name")
    var name: String? = null

) : Serializable
