/*
 * Groups the identifiers and settings for starting a lesson task into one serializable value.
 */
package com.norrizo.bean

import java.io.Serializable

/**
 * All properties are nullable strings defaulting to null, including numeric-looking ones such as
 * unit_num.
 */
data class StartBean(
    var task_id: String? = null,
    var sid: String? = null,
    var title: String? = null,
    var unit_id: String? = null,
    var unit_num: String? = null,
    var lesson_id: String? = null,
    var lesson_num: String? = null,
    var data_ver: String? = null,
    var high_accuracy: String? = null,
    var type: String? = null
) : Serializable
