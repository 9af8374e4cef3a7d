/*
 * Wraps a single nullable status string in an immutable, serializable value.
 */
package com.norrizo.bean

import java.io.Serializable

data class StatusModel(
    val status: String? = null
) : Serializable
