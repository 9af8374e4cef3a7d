/*
 * Holds payment settings that Gson reads from JSON; other_payment_action keeps its snake_case key,
 * and timeout is zero when absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServicePayments constructor(
    @SerializedName("types")
    var types: String = "",
    @SerializedName("timeout")
    var timeout: Int = 0,
    @SerializedName("other_payment_action")
    var other_payment_action: String = ""
): Serializable
