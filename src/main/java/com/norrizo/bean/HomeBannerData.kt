package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable
import java.util.ArrayList

/**
 * 首页Banner
 */
data class HomeBannerData(
    @c_2("banner")
    var banner: ArrayList<Banner> = arrayListOf(),
    @c_2("adv")
    var adv: Banner? = null,
    var competition: Competition? = null
) : Serializable
