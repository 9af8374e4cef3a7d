/*
 * Holds a nullable title and content text pair, serializable with java.io.
 */
package com.norrizo.bean

import java.io.Serializable

data class MaxTXHelp(
    var title: String? = null,
    var content: String? = null
):Serializable
