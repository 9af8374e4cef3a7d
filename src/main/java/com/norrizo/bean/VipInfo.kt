/*
 * Carries three nullable time-left counts, an activity image and a non-null type string from JSON
 * via Gson; a missing type key leaves it empty.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VipInfo(
    @SerializedName("activity_time_left") var activity_time_left:Int? = null,
    @SerializedName("vip_plus_time_left") var vip_plus_time_left:Int? = null,
    @SerializedName("vip_time_left") var vip_time_left:Int? = null,
    @SerializedName("activity_image") var activity_image:String? = null,
    @SerializedName("type") var type:String = "",
):Serializable
