/*
 * Gson-mapped title, content and sid strings plus a nested PayCancelBeanItem under androidParams,
 * each defaulting to empty or a new instance.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayCancelBean(
        @SerializedName("title") var title: String = "",
        @SerializedName("content") var content: String = "",
        @SerializedName("sid") var sid: String = "",
        @SerializedName("androidParams") var androidParams: PayCancelBeanItem = PayCancelBeanItem()
) : Serializable
