/*
 * Holds one titled FAQ entry whose content is a nullable list of strings, read by Gson.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class MedalFAQContent(
    @SerializedName("content")
    var content: ArrayList<String>? = null,
    @SerializedName("title")
    var title: String? = null
) :  Serializable
