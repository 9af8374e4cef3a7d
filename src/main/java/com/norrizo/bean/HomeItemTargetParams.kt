/*
 * Carries the single type value found under a record's "target_params" JSON key.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeItemTargetParams(
    @SerializedName("type")
    var type: Int = 0
) : Serializable
