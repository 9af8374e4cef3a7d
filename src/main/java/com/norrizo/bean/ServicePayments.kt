package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Without input, types is empty and timeout is zero.
 */
data class ServicePayments constructor(
    @JsonKey("types")
    var types: String = "",
    @JsonKey("timeout")
    var timeout: Int = 0,
    @JsonKey("other_payment_action")
    var other_payment_action: String = ""
): Serializable
