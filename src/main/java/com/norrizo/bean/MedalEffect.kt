/*
 * Holds an optional title and content string, both null by default.
 */
package com.norrizo.bean

import java.io.Serializable

data class MedalEffect(
    var title: String? = null,
    var content: String? = null
) : Serializable
