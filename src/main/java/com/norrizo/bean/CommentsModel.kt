/*
 * Gson maps the JSON title and items keys; items stays null when its key is absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentsModel (

    @SerializedName("title")
    var title : String = "",

    @SerializedName("items")
    var items : ArrayList< Se>? = null

): Serializable
