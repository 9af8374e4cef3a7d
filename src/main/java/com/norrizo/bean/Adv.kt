/*
 * Serializable record of four String fields, each defaulting to an empty string rather than null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The SerializedName annotations fix Gson's JSON keys, so renaming a property leaves the
 * serialized format unchanged.
 */
data class Adv(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("usr")
    var usr: String = "",
    @SerializedName("vip")
    var vip: String = "",
    @SerializedName("desc")
    var desc: String = ""
) : Serializable
