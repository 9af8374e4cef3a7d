/*
 * Groups an optional MedalDateItem, MedalStudy and Experience list into one serializable value.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

data class MedalDateModel(
    var date: MedalDateItem? = null,
    var study: MedalStudy? = null,
    var experience: ArrayList<Experience>? = null
) : Serializable
