/*
 * Serializable title-and-content holder with a nullable list of VipChooseItem entries.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

data class VipChoose(
    var title: String? = null,
    var content: String? = null,
    var items: ArrayList<VipChooseItem>? = null
): Serializable
