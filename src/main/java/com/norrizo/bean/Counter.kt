package com.norrizo.bean

import java.io.Serializable

/**
 * How often an exercise has been answered (times) and the share answered right (accuracy, in
 * percent), as the server counts them; absent keys read null.
 */
data class Counter(
    var times: Int? = null,
    var accuracy: Int? = null
) : Serializable
