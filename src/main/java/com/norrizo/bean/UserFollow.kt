/*
 * Serializable wrapper mapping the JSON "user" key to a nullable UserSimple.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserFollow(
    @SerializedName("user")
    var user: UserSimple? = null
): Serializable
