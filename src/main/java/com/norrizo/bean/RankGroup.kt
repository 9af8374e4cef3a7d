/*
 * Groups a named, typed list of ranking items decoded from JSON; when the items key is absent,
 * items starts as an empty list.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class RankGroup(
    @SerializedName("name") var name: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("items") var items: ArrayList<RankGroupItem> = ArrayList()
) : Serializable
