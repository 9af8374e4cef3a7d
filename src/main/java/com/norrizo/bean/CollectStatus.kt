/*
 * Carries a collect result parsed by Gson: an optional collect id, message text and an integer
 * success value.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CollectStatus(

    @SerializedName("collect_id")
    var collectId: Int? = 0,

    @SerializedName("message")
    var message: String = "",

    @SerializedName("success")
    var success: Int = 0

) : Serializable {

}
