/*
 * Serializable pattern and replace string pair; both are nullable and default to null.
 */
package com.norrizo.bean

import java.io.Serializable

data class TTSFormat(
    val pattern:String? = null,
    val replace:String? = null,
): Serializable
