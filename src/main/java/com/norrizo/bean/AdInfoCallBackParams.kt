/*
 * Serializable key/value pair, both nullable, attached to a button as callbackParams.
 */
package com.norrizo.bean

import java.io.Serializable

data class AdInfoCallBackParams(
    var key: String? = null,
    var value: String? = null
) : Serializable
