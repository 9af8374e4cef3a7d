/*
 * Gson model for a plan title: a content string plus a list of keyword strings.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipDetailPlanTitle(
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("keywords")
    var keywords: ArrayList<String>? = null
) : Serializable
