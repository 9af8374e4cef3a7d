package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All three fields are nullable and default to null when absent.
 */
data class Teacherinfo(
    @c_2("avatar")
    var avatar: String? = null,
    @c_2("id")
    var id: String? = null,
    @c_2("teacher_name")
    var teacherName: String? = null
) : Serializable
