/*
 * Gson-mapped course record whose intro, course_ver and title are nullable and stay null when
 * absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class courseTypeBean(
    @SerializedName("intro")
    var intro: String? = null,
    @SerializedName("course_ver")
    var course_ver: String? = null,
    @SerializedName("title")
    var title: String? = null
) : Serializable
