package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of an exam-tips group: its section id and name, whether it is unlocked (1) and, when
 * set, the in-app link it opens or the inline content it shows instead of its page.
 */
data class BeiKaoItemNode(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("unlock") var unlock: Int = 0,
    @SerializedName("action") val action: String? = null,
    @SerializedName("content") var content: String? = null
) : Serializable
