/*
 * Serializable holder that maps the Gson key "submitted" to an Int defaulting to 0.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Submitted(
    @SerializedName("submitted")
    var submitted: Int = 0
) : Serializable
