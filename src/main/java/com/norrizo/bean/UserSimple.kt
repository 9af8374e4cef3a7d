package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * uid defaults to an empty string, not null, so it is never null.
 */
data class UserSimple(
        @c_2("uid")
        var uid: String = ""
): Serializable
