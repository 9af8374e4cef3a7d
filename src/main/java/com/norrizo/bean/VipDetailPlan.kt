/*
 * Gson-mapped plan section: a level plus a title and subtitle of the same type.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Missing keys leave fields null.
 */
data class VipDetailPlan(
        @SerializedName("level") var level:VipDetailPlanLevel? = null,
        @SerializedName("title") var title:VipDetailPlanTitle? = null,
        @SerializedName("sub_title") var sub_title: VipDetailPlanTitle? = null
):Serializable
