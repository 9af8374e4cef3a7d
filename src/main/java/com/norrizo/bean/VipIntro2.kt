package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor also exists; sections default to
 * null and need checks.
 */
data class VipIntro2(
    @c_2("title")
    var title: String = "",
    @c_2("subtitle")
    var subtitle: String = "",

    @c_2("buy")
    var buy: VipIntroBuy? = null,
    @c_2("dreams")
    var dreams: DreamModel? = null,
    @c_2("benefits")
    var benefits: BenefitsModel? = null,
    @c_2("say")
    var say: SayModel? = null,
    @c_2("comments")
    var comments: CommentsModel? = null,
    @c_2("learning")
    var learning: LearningModel? = null,
    @c_2("products")
    var products: PackageModel? = null,
    @c_2("materials")
    var materials: MaterialsModel? = null,
    @c_2("purchasers")
    var purchasers: VipPurchasers? = null,

) : Serializable
