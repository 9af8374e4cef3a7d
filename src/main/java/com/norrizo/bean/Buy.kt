package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Every field has a default, so a Buy can be built empty. user_essay and user_vip default to null
 * rather than 0, so "not set" stays distinct from 0. Java serialization also writes the packages
 * and banner lists, so every element in them must be Serializable.
 */
data class Buy(
    @JsonName("id") var id: Int = 0,
    @JsonName("level_id") var levelId: Int = 0,
    @JsonName("category") var category: Int = 0,
    @JsonName("name") var name: String = "",
    @JsonName("image") var image: String = "",
    @JsonName("description") var description: String = "",
    @JsonName("status")var status: Int = 0,
    @JsonName("user_essay")var user_essay: Int? = null,
    @JsonName("user_vip") var user_vip: Int? = null,
    @JsonName("packages") var packages: ArrayList<Package> = arrayListOf(),
    @JsonName("banner") var banner: ArrayList<BuyBanner> = arrayListOf()
) : Serializable
