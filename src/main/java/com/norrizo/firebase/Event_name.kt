/*
 * Top-level string constants, each holding exactly its own identifier as its value.
 */
package com.norrizo.firebase

const val home_limitedOffer = "home_limitedOffer"
const val companion_handsel = "companion_handsel"
const val companion_maturity = "companion_maturity"
const val companion_Introduction = "companion_Introduction"
