/*
 * Serializable pair of optional buttons: defaultBtn and otherBtn.
 */
package com.norrizo.bean

import java.io.Serializable

data class AdInfoController(
    var defaultBtn: AdInfoBtn? = null,
    var otherBtn: AdInfoBtn? = null
) : Serializable
