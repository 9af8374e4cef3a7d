/*
 * Holds the whole VIP intro payload: title and subtitle are plain strings, and each other JSON key
 * maps to an optional nested section that stays null when absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and missing keys keep these
 * defaults.
 */
data class VipIntro2(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("subtitle")
    var subtitle: String = "",

    @SerializedName("buy")
    var buy: VipIntroBuy? = null,
    @SerializedName("dreams")
    var dreams: DreamModel? = null,
    @SerializedName("benefits")
    var benefits: BenefitsModel? = null,
    @SerializedName("say")
    var say: SayModel? = null,
    @SerializedName("comments")
    var comments: CommentsModel? = null,
    @SerializedName("learning")
    var learning: LearningModel? = null,
    @SerializedName("products")
    var products: PackageModel? = null,
    @SerializedName("materials")
    var materials: MaterialsModel? = null,
    @SerializedName("purchasers")
    var purchasers: VipPurchasers? = null,

) : Serializable
