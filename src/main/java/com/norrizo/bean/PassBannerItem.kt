package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * unlock is the only parameter without a default, so every construction must pass it explicitly.
 * All fields are immutable.
 */
data class PassBannerItem(
    @c_2("access") val access: Boolean = false,
    @c_2("id") val id: Int = 0,
    @c_2("level") val level: Int = 0,
    @c_2("materials") val materials: List<MaterialItem> = ArrayList(),
    @c_2("num") val num: Int = 0,
    @c_2("star_total") val star_total: Int = 0,
    @c_2("title") val title: String = "",
    @c_2("unlock") val unlock: Boolean,
    @c_2("unlock_accuracy") val unlock_accuracy: Int = 0,
    @c_2("unlock_stars") val unlock_stars: Int = 0,
    @c_2("user_unit") val user_unit: PassBannerItemItem = PassBannerItemItem()
):Serializable
