package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every property has a default, so a no-argument instance can be built. Only calendar starts
 * non-null, as an empty list. Because all fields are var, mutating an instance already stored in a
 * hash set or map changes its hash code.
 */
data class LiveListItem(
    @c_2("course_id")
    var courseId:Int?=null,
    @c_2("data")
    var data:HashMap<String,String>?=null,
    @c_2("extra")
    var extra:HashMap<String,String>?=null,
    @c_2("id")
    var id:Int?=null,
    @c_2("num")
    var num:Int?=null,
    @c_2("left")
    var left:Int?=null,
    @c_2("mirror")
    var mirror:Int?=null,
    @c_2("status")
    var status:LiveListItemStatus?=null,
    @c_2("title")
    var title:String?=null,
    @c_2("buy_action")
    var buy_action:String?=null,
    @c_2("bng_lesson_id")
    var bng_lesson_id:String?=null,
    @c_2("start_date")
    var start_date:String?=null,
    @c_2("full_date")
    var full_date:String?=null,
    @c_2("content")
    var content:String?=null,
    @c_2("notice")
    var notice:String?=null,
    @c_2("left_time_begin")
    var leftTimeBegin:Int?=null,
    @c_2("coupon_status")
    var coupon_status:Int?=null,
    @c_2("adv")
    var adv:LiveAdvBean?=null,
    @c_2("calendar")
    var calendar:ArrayList<CalendarBean> = arrayListOf()
):Serializable
