/*
 * Gson maps a JSON object onto this data class, one property per section, most of them nested bean
 * types or lists.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON leaves its section null; some
 * Kotlin names differ from their keys, such as systemClass for system_course.
 */
data class NewHomeData(
    @SerializedName("banner") var banner: ArrayList<Banner>? = null,
    @SerializedName("system_course") var systemClass: BNGUnit? = null,
    @SerializedName("course") var course: NewHomeLiveBean? = null,
    @SerializedName("incisively") var incisively: NewHomeLiveRecordBean? = null,
    @SerializedName("spoken") var spoken: NewHomeSpokenBean? = null,
    @SerializedName("training") var training: ArrayList<HomeItem>? = null,
    @SerializedName("qsg") var qsg: NewHomeQSG? = null

) : Serializable
