/*
 * Gson model for purchaser data: an interval, a total user count and a list of users.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipDetailPurchasers(
    @SerializedName("interval")
    var interval: Int? = null,
    @SerializedName("user_total")
    var userTotal: Int? = null,
    @SerializedName("users")
    var users: ArrayList<User>? = null
) : Serializable
