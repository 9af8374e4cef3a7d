/*
 * Holds a live record response: texts, a discount label, an integer show_buttons value and the
 * item list.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON stays null.
 */
data class LiveRecordListBean(
    @SerializedName("content")
    var content:String?=null,
    @SerializedName("discount_label")
    var discountLabel:String?=null,
    @SerializedName("list")
    var list:ArrayList<LiveRecordListItemBean>?=null,
    @SerializedName("show_buttons")
    var showButtons:Int?=null,
    @SerializedName("title")
    var title:String?=null,
):Serializable
