/*
 * Gathers several nested Gson sections under one Serializable object, together with a title, a
 * register string and an access flag.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Nested sections default to null and need null checks; packageX holds the JSON key package, which
 * is a Kotlin keyword.
 */
data class BngBuy(
    @SerializedName("experience")
    var experience: BngBuyExperience? = null,
    @SerializedName("guaranteed")
    var guaranteed: BngBuyGuaranteed? = null,
    @SerializedName("different")
    var different: BngBuyDifferent? = null,
    @SerializedName("hsktest")
    var hsktest: BngBuyHskTest? = null,
    @SerializedName("package")
    var packageX: BngBuyPackage? = null,
    @SerializedName("team")
    var team: BngBuyTeam? = null,
    @SerializedName("register")
    var register: String = "",
    @SerializedName("access")
    var access: Boolean = false,
    @SerializedName("title")
    var title: String = ""
) : Serializable
