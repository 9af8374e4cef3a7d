/*
 * Groups a Gson-mapped plan string, a list of HSKKLevel entries and five sections, each a
 * BasisDataItemBean.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a missing JSON key leaves it null and callers must null-check
 * each one before use.
 */
data class BasisDataBean(
    @SerializedName("plan")
    var plan: String? = null,
    @SerializedName("profession")
    var profession: BasisDataItemBean? = null,//职业
    @SerializedName("purposes")
    var purposes: BasisDataItemBean? = null,//学习目的
    @SerializedName("exam")
    var exam: BasisDataItemBean? = null,//考试信息
    @SerializedName("levels")
    var levels: ArrayList<HSKKLevel>? = null,
    @SerializedName("current_level")
    var current_level: BasisDataItemBean? = null,//当前水平
    @SerializedName("target_level")
    var target_level: BasisDataItemBean? = null,//目標水平
) : Serializable
