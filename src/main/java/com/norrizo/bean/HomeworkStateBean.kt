package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field is nullable; redDot is an Int here but a String in HomeworkListItem.
 */
data class HomeworkStateBean(
    @c_2("isShowWork")
    var isShowWork: Int? = null,
    @c_2("action")
    var action: String? = null,
    @c_2("redDot")
    var redDot: Int? = null

) : Serializable {

}
