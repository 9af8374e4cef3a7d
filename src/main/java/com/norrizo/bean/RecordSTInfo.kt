/*
 * Wraps one optional scoring result, which stays null until set.
 */
package com.norrizo.bean

import java.io.Serializable

data class RecordSTInfo(
    var result: RecordSTInfoResult? = null
) : Serializable
