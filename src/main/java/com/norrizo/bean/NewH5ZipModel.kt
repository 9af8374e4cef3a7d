package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Property ver carries the "version" annotation, and state starts at -1 until assigned.
 */
data class NewH5ZipModel(
    @c_2("id")
    var id: String = "",
    @c_2("version")
    var ver: String = "",
    @c_2("desc")
    var desc: String = "",
    @c_2("zipUrl")
    var zipUrl: String = "",
    @c_2("path")
    var path: String = "",
    @c_2("state")
    var state: Int = -1,
) :
    Serializable
