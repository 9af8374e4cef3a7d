/*
 * Holds one section's title, content, icon, BaseData items and level_ids.
 */
package com.norrizo.bean

import java.io.Serializable

/**
 * With no SerializedName, Gson matches JSON keys to these exact property names.
 */
data class BasisDataItemBean(
    var field: String? = null,
    var icon: String? = null,
    var items: ArrayList<BaseData>? = null,
    var level_ids: ArrayList<Int>? = null,
    var title: String? = null,
    var content: String? = null,
) : Serializable
