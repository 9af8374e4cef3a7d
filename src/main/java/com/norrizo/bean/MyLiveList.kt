/*
 * Serializable Gson model for a "list" array, which stays null rather than empty when the key is
 * absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyLiveList(
    @SerializedName("list")
    var list: ArrayList<LiveListItem>? = null
) :
    Serializable
