/*
 * Carries an overall score, recognized text, per-word scores and an error message, each nullable.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

data class RecordSTInfoResult(
    var overall: Int? = null,
    var recognition: String? = null,
    var words: ArrayList<RecordWord>? = null,
    var errorMsg: String? = null
) : Serializable
