/*
 * Describes one purchasable package read from JSON, tying a discount, duration and nested Price to
 * store product ids. @SerializedName maps keys such as google_pid to camel-case properties.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * payssion_url and google_pid_parent default to null. text and label are nullable but start empty,
 * so callers null-check all four.
 */
data class WebPackage(
    @SerializedName("discount")
    var discount: Double = 0.0,
    @SerializedName("duration")
    var duration: String = "",
    @SerializedName("payssion_url")
    var payssion_url: String?=null,
    @SerializedName("text")
    var text: String? = "",
    @SerializedName("label")
    var label: String? = "",
    @SerializedName("google_pid")
    var googlePid: String = "",
    @SerializedName("google_pid_parent")
    var google_pid_parent: String?=null,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("itunes_pid")
    var itunesPid: String = "",
    @SerializedName("from")
    var from: String = "",
    @SerializedName("comefrom")
    var comefrom: String = "",
    @SerializedName("price")
    var price: Price = Price()
) : Serializable
