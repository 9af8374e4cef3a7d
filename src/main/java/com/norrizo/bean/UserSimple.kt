/*
 * Serializable record, mapped by Gson, that holds a single uid string, empty by default.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserSimple(
        @SerializedName("uid")
        var uid: String = ""
): Serializable
