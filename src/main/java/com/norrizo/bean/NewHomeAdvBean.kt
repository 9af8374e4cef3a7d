/*
 * Serializable model of four nullable strings and a nullable Int time_left, all null by default.
 */
package com.norrizo.bean

import java.io.Serializable

data class NewHomeAdvBean(
    var action: String? = null,
    var plus_icon: String? = null,
    var sale_icon: String? = null,
    var bg: String? = null,
    var time_left: Int? = null
) : Serializable
