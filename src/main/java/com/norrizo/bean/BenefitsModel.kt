/*
 * Maps a titled JSON block; unlike the sibling beans, items stays null when its key is absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BenefitsModel(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("items")
    var items: ArrayList<Adv>? = null
) : Serializable
