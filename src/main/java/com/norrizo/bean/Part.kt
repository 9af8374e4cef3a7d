/*
 * Typed, titled record of Des entries; desList starts as an empty list rather than null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Part (
    @SerializedName("type") var type: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("desList") var desList: ArrayList<Des> = ArrayList()
): Serializable
