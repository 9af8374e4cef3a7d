package com.norrizo.bean

import java.io.Serializable

/**
 * 商品列表
 */
data class ProductList(
    var products: List<ProductItem>? = null
):Serializable
