package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field has a default, so absent values read as zero or empty; only the nullable ones stay
 * null. limitProduct nests another Package, which Java serialization writes out along with its
 * parent.
 */
data class Package(
    @c_2("id") var id: Int = 0,
    @c_2("sv_id") var svId: Int = 0,
    @c_2("name") var name: String = "",
    @c_2("summary") var summary: String = "",
    @c_2("description") var description: String = "",
    @c_2("unit") var unit: String = "",
    @c_2("number") var number: Int = 0,
    @c_2("currency") var currency: String = "",
    @c_2("amount") var amount: Double = 0.0,
    @c_2("price") var price: Double = 0.0,
    @c_2("weight") var weight: Int = 0,
    @c_2("hotted") var hotted: Int = 0,
    @c_2("status") var status: Int = 0,
    @c_2("discount") var discount: Double? = null,
    @c_2("tag") var tag: String = "",
    @c_2("buy_tag") var buyTag: String = "",
    @c_2("itunes_pid") var itunesPid: String = "",
    @c_2("google_pid") var google_pid: String = "",
    @c_2("google_pid_parent") var google_pid_parent: String? = null,
    @c_2("payssion_url") var payssion_url: String? = null,
    @c_2("time_left") var timeLeft: Int? = null,
    @c_2("limit_product") var limitProduct: Package? = null
) : Serializable
