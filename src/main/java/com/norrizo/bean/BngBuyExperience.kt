/*
 * Maps a JSON object holding a title and a list of BngBuyExperienceItem entries, empty by default.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BngBuyExperience(
    @SerializedName("items")
    var items: List<BngBuyExperienceItem> = listOf(),
    @SerializedName("title")
    var title: String = ""
):Serializable
