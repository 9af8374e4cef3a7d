/*
 * Groups a section's nullable title, subtitle, content and bg text with its item list; with no
 * name annotations, Gson matches JSON keys to property names.
 */
package com.norrizo.bean

import java.io.Serializable

data class VipDetailAi (
    var items: java.util.ArrayList<VipDetailAiItem>? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var content: String? = null,
    var bg: String? = null
): Serializable
