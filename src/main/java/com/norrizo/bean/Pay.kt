/*
 * Maps a payment record from JSON through Gson: order text, amount and currency, status, audit
 * fields and per-provider data. Every parameter has a default, so Kotlin generates a no-argument
 * constructor, and fields missing from the JSON keep these defaults. Serializable lets a whole
 * record be written with Java serialization.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The annotations, not the Kotlin names, fix the JSON keys, so createdFrom reads from
 * created_from.
 */
data class Pay(@SerializedName("type") var type: String = "",
               @SerializedName("title") var title: String = "",
               @SerializedName("body") var body: String = "",
               @SerializedName("amount") var amount: Double = 0.0,
               @SerializedName("currency") var currency: String = "",
               @SerializedName("status") var status: Int = 0,
               @SerializedName("handler") var handler: String = "",
               @SerializedName("created_from") var createdFrom: String = "",
               @SerializedName("payment") var payment: String = "",
               @SerializedName("number") var number: String = "",
               @SerializedName("created_ip") var createdIp: String = "",
               @SerializedName("created_by") var createdBy: Int = 0,
               @SerializedName("updated_by") var updatedBy: Int = 0,
               @SerializedName("created_at") var createdAt: Int = 0,
               @SerializedName("updated_at") var updatedAt: Int = 0,
               @SerializedName("id") var id: Int = 0,
               @SerializedName("alipayInfo") var alipayInfo: String = "",
               @SerializedName("wxpayInfo") var wxpayInfo: WxPayInfo = WxPayInfo()) : Serializable
