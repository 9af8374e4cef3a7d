package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * mData is a val, unlike the other beans, and its c_2 string is data.
 */
data class MedalModel(
    @c_2("data")
    val mData: MedalModelData? = null,
) :Serializable
