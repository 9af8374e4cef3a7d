/*
 * Holds a nullable title and url, both null by default.
 */
package com.norrizo.bean

import java.io.Serializable

data class WhyMax(
    var title: String? = null,
    var url: String? = null
) : Serializable
