/*
 * Serializable label/text string pair; both are nullable and default to empty.
 */
package com.norrizo.bean

import java.io.Serializable

data class UserDeleteNotifyItem(
    var label: String? = "",
    var text: String? = ""
): Serializable
