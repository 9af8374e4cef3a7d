package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * For an instance to serialize, a non-null buttonBg's SkinColorBean must itself be Serializable.
 */
data class NewVipSkinBean(
    @c_2("bg")
    var bg: String? = null,
    @c_2("product_bg")
    var productBg: String? = null,
    @c_2("button_bg")
    var buttonBg: SkinColorBean? = null
) : Serializable
