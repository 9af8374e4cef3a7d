/*
 * Serializable entry of title, icon, content, video and image strings, each defaulting to null.
 */
package com.norrizo.bean

import java.io.Serializable

 data class VipChooseItem (
    var title: String? = null,
    var icon: String? = null,
    var content: String? = null,
    var video: String? =null,
    var image: String? =null
): Serializable
