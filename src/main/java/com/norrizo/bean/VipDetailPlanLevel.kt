/*
 * Gson model pairing the current_level and target_level strings of a plan, each null when its key
 * is absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipDetailPlanLevel(
    @SerializedName("current_level")
    var current_level: String? = null,
    @SerializedName("target_level")
    var target_level: String? = null
) : Serializable
