/*
 * Serializable record, mapped by Gson, of an accuracy string and a star_total string; starTotal
 * defaults to the text "0", not a number.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserUnit(
        @SerializedName("accuracy")
        var accuracy: String = "",

        @SerializedName("star_total")
        var starTotal: String = "0"

) : Serializable
