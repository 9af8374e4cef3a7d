/*
 * Holds three optional text values in a serializable data class, each defaulting to null.
 */
package com.norrizo.bean

import java.io.Serializable

data class AiSessionTips(
    var participle: String? = null,
    var translation: String? = null,
    var pinyin: String? = null
) : Serializable
