package com.norrizo.bean

import java.io.Serializable

/**
 * Unlike the other beans here, its field carries no SerializedName name.
 */
data class TextTranslation(
    var translation:String? = null,
):Serializable
