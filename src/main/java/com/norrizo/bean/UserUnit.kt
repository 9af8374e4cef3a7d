package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both fields are strings; starTotal defaults to "0" but accuracy defaults to empty.
 */
data class UserUnit(
        @c_2("accuracy")
        var accuracy: String = "",

        @c_2("star_total")
        var starTotal: String = "0"

) : Serializable
