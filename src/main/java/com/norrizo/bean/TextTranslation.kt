package com.norrizo.bean

import java.io.Serializable

/**
 * Unlike the other beans here, its field carries no c_2 name.
 */
data class TextTranslation(
    var translation:String? = null,
):Serializable
