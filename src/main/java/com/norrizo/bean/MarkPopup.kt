/*
 * Wraps a popup response as a numeric status plus optional popup content.
 */
package com.norrizo.bean

import java.io.Serializable

data class MarkPopup(
    var status: Int? = null,
    var data: MarkPopupData? = null
) : Serializable
