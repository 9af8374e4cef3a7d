/*
 * Models a purchasable entry read by Gson from snake_case JSON keys, with nested package and
 * banner lists; it is Serializable, so it can go through Java serialization together with both
 * lists.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin gives this class a no-argument constructor and fields
 * whose keys are absent keep these defaults; user_essay and user_vip then stay null.
 */
data class Buy(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("level_id") var levelId: Int = 0,
    @SerializedName("category") var category: Int = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("image") var image: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("status")var status: Int = 0,
    @SerializedName("user_essay")var user_essay: Int? = null,
    @SerializedName("user_vip") var user_vip: Int? = null,
    @SerializedName("packages") var packages: ArrayList<Package> = arrayListOf(),
    @SerializedName("banner") var banner: ArrayList<BuyBanner> = arrayListOf()
) : Serializable
