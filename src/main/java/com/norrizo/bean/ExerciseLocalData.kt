/*
 * Serializable holder for one optional RecordData, with no JSON key annotations.
 */
package com.norrizo.bean

import java.io.Serializable

data class ExerciseLocalData(
    var record_data: RecordData? = null
) : java.io.Serializable
