/*
 * Serializable model whose fields are all nullable and default to null. It has no SerializedName
 * annotations, so under Gson's default naming, JSON keys map straight to property names such as
 * type_label.
 */
package com.norrizo.bean

import java.io.Serializable

data class MyVip(
    var bg: String? = null,
    var type: String? = null,
    var type_label: String? = null,
    var label: String? = null,
    var lifetime: String? = null,
    var action: String? = null,
    var expired: Long? = null,
    var time_left: Int? = null

) : Serializable
