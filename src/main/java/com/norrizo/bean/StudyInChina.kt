package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both fields are mutable and nullable; a missing value stays null.
 */
data class StudyInChina(
    @c_2("name")
    var name: String? = null,
    @c_2("url")
    var url: String? = null
) : Serializable
