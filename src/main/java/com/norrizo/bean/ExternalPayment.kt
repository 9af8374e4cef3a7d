/*
 * Holds a nullable, read-only reference to a list of payment items.
 */
package com.norrizo.bean

import java.util.ArrayList

data class ExternalPayment(
    val payments: ArrayList<ExternalPaymentItem>? = null
)
