/*
 * Pairs an optional id with optional text; both fields may be null.
 */
package com.norrizo.bean

import java.io.Serializable

data class AiSttCorrect(
    var id:String? = null,
    var text:String? = null ,
) : Serializable
