/*
 * Holds a default number and two optional rate strings.
 */
package com.norrizo.bean

import java.io.Serializable

/**
 * rate and rate_label are nullable, so callers must handle their absence.
 */
data class RateConfig(
    val default: Int = 0,
    val rate: String? = null,
    val rate_label: String? = null
): Serializable
