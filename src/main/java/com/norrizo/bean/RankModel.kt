/*
 * Carries one ranking result: the user's own Rank, a type, a filter label and a list of entries.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * list starts as an empty ArrayList, so a missing key yields no entries.
 */
data class RankModel(

    @SerializedName("user") var user: Rank = Rank(),
    @SerializedName("type") var type :String = "",
    @SerializedName("filter_label") var filterLabel :String = "",
    @SerializedName("list") var list :ArrayList<Rank> = arrayListOf()

):Serializable
