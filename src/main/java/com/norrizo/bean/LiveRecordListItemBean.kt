package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Java serialization of this bean also needs LiveRecordItemBean to be Serializable.
 */
data class LiveRecordListItemBean(
    @c_2("level")
    var level: Int? = null,
    @c_2("location")
    var location: Int? = null,
    @c_2("list")
    var list: ArrayList<LiveRecordItemBean>? = null,
    @c_2("name")
    var name: String? = null,
) : Serializable
