/*
 * Holds a status, a remaining Int count, a start date, an action and a course id, each nullable.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MeLive(
    @SerializedName("status")
    var status : String? = null,
    @SerializedName("left")
    var left : Int? = null,
    @SerializedName("start_date")
    var start_date : String? = null,
    @SerializedName("action")
    var action : String? = null,
    @SerializedName("course_id")
    var course_id : String? = null
) : Serializable
