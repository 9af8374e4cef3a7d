package com.norrizo.bean

import java.io.Serializable

/**
 * No SerializedName names here. Every field is nullable and defaults to null.
 */
data class SessionGenerate constructor(
    var session_id: String? = null,
    var type: String? = null,
    var is_auto: String? = null,
    var auto_image: String? = null,
    var targetUser: User? = null
): Serializable
