/*
 * Serializable container for notify and verify strings plus optional account label/text entries.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

data class UserDeleteNotify(
    var notify: String? = "",
    var verify: String? = "",
    var account: ArrayList<UserDeleteNotifyItem>? = null
): Serializable
