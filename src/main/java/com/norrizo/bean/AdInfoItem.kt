/*
 * Serializable ad entry that combines its controller buttons and its media; isFinished is a
 * nullable String rather than a Boolean, and weight may be null.
 */
package com.norrizo.bean

import java.io.Serializable

data class AdInfoItem(
    var controller: AdInfoController? = null,
    var id: String? = null,
    var isFinished: String? = null,
    var media: AdInfoMedia? = null,
    var name: String? = null,
    var showType: String? = null,
    var weight: Int? = null
) : Serializable
