/*
 * Carries an optional url and text, both null unless set.
 */
package com.norrizo.bean

import java.io.Serializable

data class ShareJsModel(
    var url: String? = null,
    var text: String? = null,
):Serializable
