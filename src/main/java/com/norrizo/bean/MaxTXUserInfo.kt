/*
 * Collects totals, text and style strings, a Long refresh time and a list of usage records.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of usage_list only works while MaxTXUsage stays Serializable.
 */
data class MaxTXUserInfo(
    var total_num: Int? = null,
    var total_usage_num: Int? = null,
    var bg_json: String? = null,
    var title: String? = null,
    var outlook_bg: String? = null,
    var next_refresh_time: Long? = null,
    var usage_list: ArrayList<MaxTXUsage>? = null
):Serializable
