/*
 * Pairs a label with a type string; both stay null unless set.
 */
package com.norrizo.bean

import java.io.Serializable

data class SessionType constructor(
    var label: String? = null,
    var type: String? = null
): Serializable
