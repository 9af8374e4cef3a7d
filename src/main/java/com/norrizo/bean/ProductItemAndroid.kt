/*
 * Serializable holder for a product's sku, micros amount, code and price strings, with empty or
 * zero defaults.
 */
package com.norrizo.bean

import java.io.Serializable

data class ProductItemAndroid(
        var sku: String? = "",
        var micros: Double? = 0.0,
        var code: String? = "",
        var price: String? = "",
        var sell_price: String? = "",
        var original_price: String? = "") : Serializable
