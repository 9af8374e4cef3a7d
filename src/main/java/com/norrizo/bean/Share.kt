/*
 * Holds a share record that Gson fills from JSON keys of the same names; absent keys leave the
 * empty-string or zero defaults.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Share(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("status")
    var status: Int = 0,
):Serializable
