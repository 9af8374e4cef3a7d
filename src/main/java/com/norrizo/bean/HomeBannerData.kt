package com.norrizo.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * 首页Banner
 */
data class HomeBannerData(
    @SerializedName("banner")
    var banner: ArrayList<Banner> = arrayListOf(),
    @SerializedName("adv")
    var adv: Banner? = null,
    var competition: Competition? = null
) : Serializable
