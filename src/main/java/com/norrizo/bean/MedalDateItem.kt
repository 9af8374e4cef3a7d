/*
 * Pairs a nullable medal string with a nullable start string.
 */
package com.norrizo.bean

import java.io.Serializable

data class MedalDateItem(
    var medal: String? = null,
    var start: String? = null
) : Serializable
