/*
 * Serializable media record with four String fields, all nullable.
 */
package com.norrizo.bean

import java.io.Serializable

data class AdInfoMedia(
    var aid: String? = null,
    var lang: String? = null,
    var type: String? = null,
    var url: String? = null
) : Serializable
