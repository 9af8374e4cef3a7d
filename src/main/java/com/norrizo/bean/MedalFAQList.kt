package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable
import java.util.ArrayList

/**
 * type is a nullable Int; detail holds MedalFAQContent, itself Serializable, so nested entries
 * serialize too.
 */
data class MedalFAQList(
    @c_2("achieved")
    var achieved: String? = null,
    @c_2("benefits")
    var benefits: String? = null,
    @c_2("congratulate")
    var congratulate: String? = null,
    @c_2("detail")
    var detail: ArrayList<MedalFAQContent>? = null,
    @c_2("icon")
    var icon: String? = null,
    @c_2("name")
    var name: String? = null,
    @c_2("type")
    var type: Int? = null
) : Serializable
