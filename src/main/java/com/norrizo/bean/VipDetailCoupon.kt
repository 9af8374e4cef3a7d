/*
 * Carries a coupon's title and sub_title text, a receive number and an attached product item.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipDetailCoupon(
    @SerializedName("title") var title: String? = null,
    @SerializedName("sub_title") var sub_title: String? = null,
    @SerializedName("receive") var receive: Int? = null,

    @SerializedName("product") var product: ProductItem? = null
)
:Serializable
