/*
 * Gson-mapped summary of purchasing users, their total and an interval.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * userTotal is read as a string, not a number, and interval defaults to 0.
 */
data class NewVipPurchasers(
    @SerializedName("users")
    var users: ArrayList<NewVipUesrsItem>? = null,
    @SerializedName("user_total")
    var userTotal: String = "",
    @SerializedName("interval")
    var interval: Int = 0
) : Serializable
