/*
 * Holds remainTimes and unread as nullable Ints, so a missing key stays null rather than 0.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EssayInfo(
    @SerializedName("remainTimes") var remainTimes : Int ?= null,
    @SerializedName("unread") var unread : Int ?= null,
) : Serializable {

}
