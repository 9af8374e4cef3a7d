/*
 * Wraps a single count that Gson decodes from the JSON key count.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotifyCount (
    @field:SerializedName("count")var count: Int = 0
): Serializable
