package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Only payssion_url and google_pid_parent start as null; text and label are nullable but start
 * empty, so null there was set, not left unset.
 */
data class WebPackage(
    @c_2("discount")
    var discount: Double = 0.0,
    @c_2("duration")
    var duration: String = "",
    @c_2("payssion_url")
    var payssion_url: String?=null,
    @c_2("text")
    var text: String? = "",
    @c_2("label")
    var label: String? = "",
    @c_2("google_pid")
    var googlePid: String = "",
    @c_2("google_pid_parent")
    var google_pid_parent: String?=null,
    @c_2("id")
    var id: Int = 0,
    @c_2("itunes_pid")
    var itunesPid: String = "",
    @c_2("from")
    var from: String = "",
    @c_2("comefrom")
    var comefrom: String = "",
    @c_2("price")
    var price: Price = Price()
) : Serializable
