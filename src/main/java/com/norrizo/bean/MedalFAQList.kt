/*
 * Describes one medal entry read by Gson, with name, icon, integer type, text fields and a list of
 * MedalFAQContent details.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves its
 * property null.
 */
data class MedalFAQList(
    @SerializedName("achieved")
    var achieved: String? = null,
    @SerializedName("benefits")
    var benefits: String? = null,
    @SerializedName("congratulate")
    var congratulate: String? = null,
    @SerializedName("detail")
    var detail: ArrayList<MedalFAQContent>? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: Int? = null
) : Serializable
