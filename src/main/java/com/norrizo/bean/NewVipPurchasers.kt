package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * userTotal is held as text, not a number, and defaults to empty. users may be null.
 */
data class NewVipPurchasers(
    @c_2("users")
    var users: ArrayList<NewVipUesrsItem>? = null,
    @c_2("user_total")
    var userTotal: String = "",
    @c_2("interval")
    var interval: Int = 0
) : Serializable
