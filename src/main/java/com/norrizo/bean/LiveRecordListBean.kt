package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field, list included, defaults to null, so a missing list differs from an empty one.
 */
data class LiveRecordListBean(
    @c_2("content")
    var content:String?=null,
    @c_2("discount_label")
    var discountLabel:String?=null,
    @c_2("list")
    var list:ArrayList<LiveRecordListItemBean>?=null,
    @c_2("show_buttons")
    var showButtons:Int?=null,
    @c_2("title")
    var title:String?=null,
):Serializable
