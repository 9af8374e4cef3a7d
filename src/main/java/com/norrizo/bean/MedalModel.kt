package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * mData is a val, unlike the other beans, and its SerializedName string is data.
 */
data class MedalModel(
    @SerializedName("data")
    val mData: MedalModelData? = null,
) :Serializable
