/*
 * Holds one live list entry as Gson reads it from JSON, with each property bound to its JSON key
 * by @SerializedName. The nested status, adv and calendar values are turned into their own bean
 * types. Serializable lets the whole object, nested beans included, go through Java serialization.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property except calendar is nullable and defaults to null. Because all parameters have
 * defaults, a no-argument constructor exists, so a JSON payload with no calendar key keeps the
 * empty list.
 */
data class LiveListItem(
    @SerializedName("course_id")
    var courseId:Int?=null,
    @SerializedName("data")
    var data:HashMap<String,String>?=null,
    @SerializedName("extra")
    var extra:HashMap<String,String>?=null,
    @SerializedName("id")
    var id:Int?=null,
    @SerializedName("num")
    var num:Int?=null,
    @SerializedName("left")
    var left:Int?=null,
    @SerializedName("mirror")
    var mirror:Int?=null,
    @SerializedName("status")
    var status:LiveListItemStatus?=null,
    @SerializedName("title")
    var title:String?=null,
    @SerializedName("buy_action")
    var buy_action:String?=null,
    @SerializedName("bng_lesson_id")
    var bng_lesson_id:String?=null,
    @SerializedName("start_date")
    var start_date:String?=null,
    @SerializedName("full_date")
    var full_date:String?=null,
    @SerializedName("content")
    var content:String?=null,
    @SerializedName("notice")
    var notice:String?=null,
    @SerializedName("left_time_begin")
    var leftTimeBegin:Int?=null,
    @SerializedName("coupon_status")
    var coupon_status:Int?=null,
    @SerializedName("adv")
    var adv:LiveAdvBean?=null,
    @SerializedName("calendar")
    var calendar:ArrayList<CalendarBean> = arrayListOf()
):Serializable
