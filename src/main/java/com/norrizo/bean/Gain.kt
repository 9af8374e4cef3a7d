/*
 * Pairs an image reference with a description, read by Gson from image and desc.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Gain(
    @SerializedName("image")
    var image: String = "",
    @SerializedName("desc")
    var desc: String = ""
) : Serializable
