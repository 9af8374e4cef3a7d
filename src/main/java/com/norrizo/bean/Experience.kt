/*
 * Pairs a date string with content in a Serializable record.
 */
package com.norrizo.bean

import java.io.Serializable

data class Experience(
    var date: String? = null,
    var content: String? = null
) : Serializable
