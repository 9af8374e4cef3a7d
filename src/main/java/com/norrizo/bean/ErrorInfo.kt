/*
 * Carries one error record parsed by Gson, pairing a field name and message with a numeric code
 * and status.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every value defaults to an empty string or 0, so a missing key leaves those rather than null.
 */
data class ErrorInfo(
    @SerializedName("field") var field: String = "",
    @SerializedName("message") var message: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("code") var code: Int = 0,
    @SerializedName("status") var status:Int = 0,
    @SerializedName("type") var type:String = "",
) : Serializable {

}
