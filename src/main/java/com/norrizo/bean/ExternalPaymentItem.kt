/*
 * Pairs a payment option with its icon; either may be left null.
 */
package com.norrizo.bean

data class ExternalPaymentItem(
    val payment: String? = null,
    val icon: String? = null
)
