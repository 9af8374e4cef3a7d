/*
 * Carries a single nullable action string in a read-only property.
 */
package com.norrizo.bean

data class ExternalPaymentCreate(
    val action:String? = null
)
