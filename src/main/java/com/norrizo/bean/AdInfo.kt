/*
 * Serializable holder of an optional display count and a nullable list of ad items.
 */
package com.norrizo.bean

import java.io.Serializable

data class AdInfo(
    var showCount: Int? = null,
    var data: ArrayList<AdInfoItem>? = null
) : Serializable
