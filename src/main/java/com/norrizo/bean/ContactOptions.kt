/*
 * Holds nullable action, csc, sid and title strings for one contact option, parsed by Gson and
 * Serializable.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactOptions(
    @SerializedName("action")var action: String? = null,
    @SerializedName("csc")var csc: String? = null,
    @SerializedName("sid")var sid: String? = null,
    @SerializedName("title") var title: String? = null
):Serializable
