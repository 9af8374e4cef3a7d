package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Implements Serializable so a LiveListItem holding it can be serialized.
 */
data class LiveListItemStatus(
    @c_2("label")
    var label:String?=null,
    @c_2("name")
    var name:String?=null,
    @c_2("tips")
    var tips:String?=null,
    @c_2("value")
    var value:Int?=null,
    @c_2("task")
    var task:Int?=null,
):Serializable
