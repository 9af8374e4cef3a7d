package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Only whatValid carries a SerializedName string that differs from its property name.
 */
data class MedalFAQ(
    @SerializedName("how")
    var how: String? = null,
    @SerializedName("list")
    var list: ArrayList<MedalFAQList>? = null,
    @SerializedName("course")
    var course: MedalCourse? = null,
    @SerializedName("effect")
    var effect: MedalEffect? = null,
    @SerializedName("what_valid")
    var whatValid: String? = null,
) : Serializable
