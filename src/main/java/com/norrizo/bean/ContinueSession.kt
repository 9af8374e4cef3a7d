/*
 * A Serializable pair of a nullable session id and speed; both fields are read-only.
 */
package com.norrizo.bean

import java.io.Serializable

data class ContinueSession (
    val session_id: String? = null,

    val speed: Int? = null

): Serializable
