package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both counts default to 0, so an argument-free instance reports zeros, never null.
 */
data class PassBannerItemItem(@c_2("accuracy") val accuracy:Int = 0,
                              @c_2("star_total") val star_total:Int = 0 ) : Serializable
