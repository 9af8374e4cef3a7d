/*
 * Holds a titled list of fee items read from JSON by Gson; both fields may be null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VipFeeBean(
    @SerializedName("items") var items:List<FeeItem>? = null,
    @SerializedName("title") var title:String?=null
) : Serializable
