/*
 * Holds two nullable string lists that Gson reads separately, one from inApp and one from subs.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GooglePlayProductList(
        @SerializedName("inApp") var inApp: List<String>? = null,
        @SerializedName("subs") var subs: List<String>? = null
) : Serializable
