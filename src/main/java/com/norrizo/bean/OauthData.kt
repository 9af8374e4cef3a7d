/*
 * Serializable data class of five nullable strings, each defaulting to null.
 */
package com.norrizo.bean

import java.io.Serializable

data class OauthData(
    var need_bind: String? = null,
    var type: String? = null,
    var name: String? = null,
    var content: String? = null,
    var icon: String? = null,

) : Serializable
