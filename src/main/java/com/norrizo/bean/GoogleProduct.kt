package com.norrizo.bean

import java.io.Serializable

//GooglePlay产品的基础数据类
data class GoogleProduct(
    var description: String? = null,
    var name: String? = null,
    var price: String? = null,
    var price_amount_micros: Long? = null,
    var price_currency_code: String? = null,
    var productId: String? = null,
    var subscriptionPeriod: String? = null,
    var title: String? = null,
    var type : String? = null
) : Serializable
