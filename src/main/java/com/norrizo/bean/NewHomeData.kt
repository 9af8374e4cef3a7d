package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All sections default to null. Serializing this object requires every non-null nested value to be
 * Serializable.
 */
data class NewHomeData(
    @c_2("banner") var banner: ArrayList<Banner>? = null,
    @c_2("system_course") var systemClass: BNGUnit? = null,
    @c_2("course") var course: NewHomeLiveBean? = null,
    @c_2("incisively") var incisively: NewHomeLiveRecordBean? = null,
    @c_2("spoken") var spoken: NewHomeSpokenBean? = null,
    @c_2("training") var training: ArrayList<HomeItem>? = null,
    @c_2("qsg") var qsg: NewHomeQSG? = null

) : Serializable
