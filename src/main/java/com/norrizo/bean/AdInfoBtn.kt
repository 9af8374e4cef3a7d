/*
 * Serializable button description whose fields all default to null.
 */
package com.norrizo.bean

import java.io.Serializable

data class AdInfoBtn(
    var action: String? = null,
    var showAt: Long? = null,
    var callBackParams: AdInfoCallBackParams? = null,
    var label: String? = null,
    var textColor: String? = null
) : Serializable {
    /**
     * Returns false when the label is null or empty, and true otherwise.
     */
    fun needShow() = !this.label.isNullOrEmpty()
}
