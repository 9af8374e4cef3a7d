/*
 * A Serializable holder of nullable title, content and description text.
 */
package com.norrizo.bean

import java.io.Serializable

data class ContentData(
    var title: String? = null,
    var content: String? = null,
    var description: String? = null
) : Serializable
