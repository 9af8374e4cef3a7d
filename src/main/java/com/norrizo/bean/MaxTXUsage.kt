/*
 * One usage record: a title, a count kept as a String and a Long creation time, all nullable.
 */
package com.norrizo.bean

import java.io.Serializable

data class MaxTXUsage(
    var usage_type_title: String? = null,
    var usage_num: String? = null,
    var created_at: Long? = null
):Serializable
