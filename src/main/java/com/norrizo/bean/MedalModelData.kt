/*
 * Holds one medal record, filled from JSON by Gson and Serializable so it can be passed whole.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so absent JSON keys stay null; the JSON key "data" maps to mData.
 */
data class MedalModelData(
    @SerializedName("data")
    var mData: MedalDateModel? =null,
    var expired_at:Long?=null,
    var id:Int?=null,
    var level:Int?=null,
    var medal: MedalDate?=null,
    var type:Int?=null,
    var read: Int? = null,
    var expired:Int?=null):Serializable
