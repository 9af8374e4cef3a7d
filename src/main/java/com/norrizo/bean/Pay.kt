package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Renaming a camelCase property leaves its snake_case annotation string unchanged. Pay() yields
 * empty strings, zeros and a fresh WxPayInfo, so wxpayInfo is never null. WxPayInfo must be
 * Serializable for Pay to serialize.
 */
data class Pay(@c_2("type") var type: String = "",
               @c_2("title") var title: String = "",
               @c_2("body") var body: String = "",
               @c_2("amount") var amount: Double = 0.0,
               @c_2("currency") var currency: String = "",
               @c_2("status") var status: Int = 0,
               @c_2("handler") var handler: String = "",
               @c_2("created_from") var createdFrom: String = "",
               @c_2("payment") var payment: String = "",
               @c_2("number") var number: String = "",
               @c_2("created_ip") var createdIp: String = "",
               @c_2("created_by") var createdBy: Int = 0,
               @c_2("updated_by") var updatedBy: Int = 0,
               @c_2("created_at") var createdAt: Int = 0,
               @c_2("updated_at") var updatedAt: Int = 0,
               @c_2("id") var id: Int = 0,
               @c_2("alipayInfo") var alipayInfo: String = "",
               @c_2("wxpayInfo") var wxpayInfo: WxPayInfo = WxPayInfo()) : Serializable
