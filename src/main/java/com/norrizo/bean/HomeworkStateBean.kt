/*
 * Gson maps these three JSON keys, and absent ones stay null; redDot is an Int here but a String
 * in HomeworkListItem.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeworkStateBean(
    @SerializedName("isShowWork")
    var isShowWork: Int? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("redDot")
    var redDot: Int? = null

) : Serializable {

}
