/*
 * Bundles optional section objects into one Serializable holder; every property is nullable and
 * starts null.
 */
package com.norrizo.bean

import java.io.Serializable

data class VipDetailModel(
        var actions:ArrayList<VipDetailAction>? = null,
        var colleges:NewVipCourse? = null,
        var ai:VipDetailAi?= null,
        var skin:VipDetailSkin? = null,
        var content:String? = null,
        var evaluation:VipDetailEvaluation? = null,
        var lesson:VipDetailLesson? = null,
        var products:VipDetailProducts? = null,
        var product:VipDetailProduct? = null,
        var purchasers:VipDetailPurchasers? = null,
        var vipPrivilege:VipDetailVipPrivilege? = null,
        var privileges:VipDetailVipPrivilege? = null,
        var plan:VipDetailPlan? = null,
        var choose:VipChoose? = null,
        var difference: VipChoose? = null,
        var why_max:WhyMax?  = null
):Serializable
