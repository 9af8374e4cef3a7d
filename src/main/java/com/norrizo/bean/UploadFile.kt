/*
 * Pairs a path with a url, and Gson maps each from its same-named key.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadFile(
    @SerializedName("path")
    var path: String = "",
    @SerializedName("url")
    var url: String = ""
) : Serializable
