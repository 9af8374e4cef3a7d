package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Non-null with an empty default, unlike the nullable fields in Teacherinfo.
 */
data class Tip(
    @c_2("tip")
    var tip: String = ""
) : Serializable
