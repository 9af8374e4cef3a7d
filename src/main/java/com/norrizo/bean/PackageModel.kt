package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * items defaults to null, not an empty list, so check it before iterating.
 */
data class PackageModel (
    @c_2("title") var title: String = "",
    @c_2("items") var items: ArrayList<Package>? = null
) : Serializable
