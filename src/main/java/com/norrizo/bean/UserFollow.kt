package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * user defaults to null, so callers must null-check it before use.
 */
data class UserFollow(
    @c_2("user")
    var user: UserSimple? = null
): Serializable
