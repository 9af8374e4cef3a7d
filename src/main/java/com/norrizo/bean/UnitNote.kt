/*
 * Pairs an integer type with a title, and Gson fills both from same-named JSON keys.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnitNote(
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("title")
    var title: String = ""
) : Serializable
