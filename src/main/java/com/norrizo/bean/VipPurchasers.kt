/*
 * Holds purchaser users, a userTotal string and an Int interval; users is null when its key is
 * missing.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class VipPurchasers(
    @SerializedName("users")
    var users: ArrayList<User>? = null,
    @SerializedName("user_total")
    var userTotal: String = "",
    @SerializedName("interval")
    var interval: Int = 0

):Serializable
