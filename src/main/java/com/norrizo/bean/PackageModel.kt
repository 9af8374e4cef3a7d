/*
 * Titled group of Package records; items stays null when its JSON key is missing.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PackageModel (
    @SerializedName("title") var title: String = "",
    @SerializedName("items") var items: ArrayList<Package>? = null
) : Serializable
