package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Every section defaults to null, so callers must null-check each one before reading it.
 */
data class BasisDataBean(
    @JsonName("plan")
    var plan: String? = null,
    @JsonName("profession")
    var profession: BasisDataItemBean? = null,//职业
    @JsonName("purposes")
    var purposes: BasisDataItemBean? = null,//学习目的
    @JsonName("exam")
    var exam: BasisDataItemBean? = null,//考试信息
    @JsonName("levels")
    var levels: ArrayList<HSKKLevel>? = null,
    @JsonName("current_level")
    var current_level: BasisDataItemBean? = null,//当前水平
    @JsonName("target_level")
    var target_level: BasisDataItemBean? = null,//目標水平
) : Serializable
