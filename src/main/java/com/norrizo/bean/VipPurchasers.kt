package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable
import java.util.ArrayList

/**
 * users defaults to null, not an empty list; interval defaults to 0.
 */
data class VipPurchasers(
    @c_2("users")
    var users: ArrayList<User>? = null,
    @c_2("user_total")
    var userTotal: String = "",
    @c_2("interval")
    var interval: Int = 0

):Serializable
