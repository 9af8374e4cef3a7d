/*
 * Holds one package record read from JSON: each property is bound to its JSON key through
 * @SerializedName, and the class is Serializable so an instance can go through Java serialization,
 * including the nested limitProduct, which is itself a Package.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; when Gson uses
 * it, keys missing from the JSON keep these defaults, and the five nullable properties stay null.
 */
data class Package(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("sv_id") var svId: Int = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("summary") var summary: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("unit") var unit: String = "",
    @SerializedName("number") var number: Int = 0,
    @SerializedName("currency") var currency: String = "",
    @SerializedName("amount") var amount: Double = 0.0,
    @SerializedName("price") var price: Double = 0.0,
    @SerializedName("weight") var weight: Int = 0,
    @SerializedName("hotted") var hotted: Int = 0,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("discount") var discount: Double? = null,
    @SerializedName("tag") var tag: String = "",
    @SerializedName("buy_tag") var buyTag: String = "",
    @SerializedName("itunes_pid") var itunesPid: String = "",
    @SerializedName("google_pid") var google_pid: String = "",
    @SerializedName("google_pid_parent") var google_pid_parent: String? = null,
    @SerializedName("payssion_url") var payssion_url: String? = null,
    @SerializedName("time_left") var timeLeft: Int? = null,
    @SerializedName("limit_product") var limitProduct: Package? = null
) : Serializable
