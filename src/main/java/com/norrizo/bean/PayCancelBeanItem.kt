/*
 * Maps four JSON keys onto mutable properties through Gson; since every parameter has a default,
 * Kotlin also generates a no-arg constructor.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayCancelBeanItem(
    @SerializedName("action")
    var action: String = "",
    @SerializedName("sid")
    var sid: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("csc")
    var csc: Int = 0
) : Serializable
