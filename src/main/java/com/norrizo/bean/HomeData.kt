package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The home page of v5/course/entry: its course list, banners, and the competition and ad images.
 */
data class HomeData(
    @SerializedName("syllabus") var syllabus: ArrayList<HomeItem>? = null,
    @SerializedName("banner") var banner: ArrayList<Banner> = arrayListOf(),
    @SerializedName("competition") var competition: Banner? = null,
    @SerializedName("adv") var adv: Banner? = null
) : Serializable
