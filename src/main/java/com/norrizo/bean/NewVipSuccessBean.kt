/*
 * Wraps one nullable status string.
 */
package com.norrizo.bean

import java.io.Serializable

data class NewVipSuccessBean(
    var status: String? = null
) : Serializable
