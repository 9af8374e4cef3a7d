/*
 * Serializable holder of a title, tips and an optional item list, all null by default.
 */
package com.norrizo.bean

import java.io.Serializable

data class IntensityPlanning(
    val title: String ?=null,
    val tips: String? =null,
    val items: ArrayList<BasisDataItemBean>? = null
) : Serializable
