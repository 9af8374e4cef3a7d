package com.norrizo.bean

import java.io.Serializable

/**
 * Carries one popup's text and image content, with every field nullable.
 */
data class MarkPopupData(
    var id:String? = null,
    var title:String? = null,
    var content:String? = null,
    var image:String? = null,
    ):Serializable
