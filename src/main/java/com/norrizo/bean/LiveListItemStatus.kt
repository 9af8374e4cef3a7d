/*
 * Holds the status object nested in a live list item, with three text fields and two integer
 * values read by Gson.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveListItemStatus(
    @SerializedName("label")
    var label:String?=null,
    @SerializedName("name")
    var name:String?=null,
    @SerializedName("tips")
    var tips:String?=null,
    @SerializedName("value")
    var value:Int?=null,
    @SerializedName("task")
    var task:Int?=null,
):Serializable
