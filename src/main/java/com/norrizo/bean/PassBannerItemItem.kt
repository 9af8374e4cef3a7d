/*
 * Gson-mapped pair of integers, accuracy and star_total, each zero when absent from JSON.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PassBannerItemItem(@SerializedName("accuracy") val accuracy:Int = 0,
                              @SerializedName("star_total") val star_total:Int = 0 ) : Serializable
