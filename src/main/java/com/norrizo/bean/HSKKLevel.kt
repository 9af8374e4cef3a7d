/*
 * Serializable record of id, title, text, an unread count, font colour and icon, every field
 * defaulting to null.
 */
package com.norrizo.bean

import java.io.Serializable

data class HSKKLevel(
    var id: String? = null,
    var title: String? = null,
    var content: String? = null,
    var text: String? = null,
    var unread: Int? = null,
    var font_color: String? = null,
    var icon: String? = null
) : Serializable
