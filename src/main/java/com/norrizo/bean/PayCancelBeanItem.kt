package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All fields default to empty strings or zero, never null.
 */
data class PayCancelBeanItem(
    @c_2("action")
    var action: String = "",
    @c_2("sid")
    var sid: String = "",
    @c_2("title")
    var title: String = "",
    @c_2("csc")
    var csc: Int = 0
) : Serializable
