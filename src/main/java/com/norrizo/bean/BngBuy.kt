package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Section objects default to null and need null checks. packageX is used because package is a hard
 * keyword in Kotlin.
 */
data class BngBuy(
    @c_2("experience")
    var experience: BngBuyExperience? = null,
    @c_2("guaranteed")
    var guaranteed: BngBuyGuaranteed? = null,
    @c_2("different")
    var different: BngBuyDifferent? = null,
    @c_2("hsktest")
    var hsktest: BngBuyHskTest? = null,
    @c_2("package")
    var packageX: BngBuyPackage? = null,
    @c_2("team")
    var team: BngBuyTeam? = null,
    @c_2("register")
    var register: String = "",
    @c_2("access")
    var access: Boolean = false,
    @c_2("title")
    var title: String = ""
) : Serializable
