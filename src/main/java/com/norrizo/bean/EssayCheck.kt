/*
 * Wraps the single esy_id value, defaulting to 0 when absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EssayCheck(@SerializedName("esy_id") var esyId: Int = 0) : Serializable
