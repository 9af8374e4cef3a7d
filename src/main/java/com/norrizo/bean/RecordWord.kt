/*
 * Pairs one word with its character type and an optional score breakdown.
 */
package com.norrizo.bean

import java.io.Serializable

data class RecordWord(
    var charType: String? = null, var scores: RecordWordScore? = null,
    var word: String = "",) : Serializable
