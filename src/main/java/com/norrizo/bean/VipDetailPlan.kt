package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * title and sub_title share one type; all three fields default to null, so readers must
 * null-check.
 */
data class VipDetailPlan(
        @c_2("level") var level:VipDetailPlanLevel? = null,
        @c_2("title") var title:VipDetailPlanTitle? = null,
        @c_2("sub_title") var sub_title: VipDetailPlanTitle? = null
):Serializable
