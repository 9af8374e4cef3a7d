/*
 * Describes one banner entry parsed by Gson, holding access and unlock flags, numeric counts and
 * thresholds, a MaterialItem list and a nested PassBannerItemItem.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are val, so an instance is fixed once built; unlock alone has no default and must
 * be passed when constructing one in code.
 */
data class PassBannerItem(
    @SerializedName("access") val access: Boolean = false,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("level") val level: Int = 0,
    @SerializedName("materials") val materials: List<MaterialItem> = ArrayList(),
    @SerializedName("num") val num: Int = 0,
    @SerializedName("star_total") val star_total: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("unlock") val unlock: Boolean,
    @SerializedName("unlock_accuracy") val unlock_accuracy: Int = 0,
    @SerializedName("unlock_stars") val unlock_stars: Int = 0,
    @SerializedName("user_unit") val user_unit: PassBannerItemItem = PassBannerItemItem()
):Serializable
