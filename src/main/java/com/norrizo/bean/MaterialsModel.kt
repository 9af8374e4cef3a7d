/*
 * Pairs a title with a bag string, both mutable and defaulting to empty.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaterialsModel(
        @SerializedName("title")
        var title: String = "",
        @SerializedName("bag")
        var bag: String = ""
) : Serializable
