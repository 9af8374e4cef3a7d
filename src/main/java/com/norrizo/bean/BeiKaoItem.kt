/*
 * Maps a named JSON entry whose items key Gson turns into a list of BeiKaoItemNode values.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeiKaoItem(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("items")
    var items: ArrayList<BeiKaoItemNode> = arrayListOf()
) : Serializable
