/*
 * Wraps one optional type string, null by default, as a serializable data class.
 */
package com.norrizo.bean

import java.io.Serializable

data class AuthMethod(
    var type: String? = null
) : Serializable
