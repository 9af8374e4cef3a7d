/*
 * Serializable data class for one order: its number, amount and currency, plus payment and source
 * strings.
 */
package com.norrizo.bean

import java.io.Serializable

data class OrderMetrical(
    var number: String? = "",
    var amount: Double = 0.00,
    var currency: String? = null,
    var payment: String? = null,
    var app_channel: String? = null,
    var scheme_from: String? = null,
) : Serializable
