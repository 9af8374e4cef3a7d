package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * desList starts empty, so it never needs a null check; Des must also be Serializable for a Part
 * to serialize.
 */
data class Part (
    @c_2("type") var type: String = "",
    @c_2("title") var title: String = "",
    @c_2("desList") var desList: ArrayList<Des> = ArrayList()
): Serializable
