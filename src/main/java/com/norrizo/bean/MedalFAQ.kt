package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable
import java.util.ArrayList

/**
 * Only whatValid carries a c_2 string that differs from its property name.
 */
data class MedalFAQ(
    @c_2("how")
    var how: String? = null,
    @c_2("list")
    var list: ArrayList<MedalFAQList>? = null,
    @c_2("course")
    var course: MedalCourse? = null,
    @c_2("effect")
    var effect: MedalEffect? = null,
    @c_2("what_valid")
    var whatValid: String? = null,
) : Serializable
