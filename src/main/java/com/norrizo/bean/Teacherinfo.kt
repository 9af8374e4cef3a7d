/*
 * Holds a teacher's avatar, id and name read from JSON keys; each field stays null when absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Teacherinfo(
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("teacher_name")
    var teacherName: String? = null
) : Serializable
