/*
 * Gson-mapped skin settings: a background string, a product-background string and a button style.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * buttonBg nests a SkinColorBean object rather than a plain string.
 */
data class NewVipSkinBean(
    @SerializedName("bg")
    var bg: String? = null,
    @SerializedName("product_bg")
    var productBg: String? = null,
    @SerializedName("button_bg")
    var buttonBg: SkinColorBean? = null
) : Serializable
