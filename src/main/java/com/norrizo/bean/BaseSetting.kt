/*
 * Maps the JSON key boot_privacy to a nullable Int setting.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseSetting(
    @SerializedName("boot_privacy")
    var bootPrivacy: Int? = null
) : Serializable
