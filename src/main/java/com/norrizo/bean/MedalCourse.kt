/*
 * Groups a nullable title with a nullable list of MedalFAQList entries.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

data class MedalCourse(
    var title:String? = null,
    var list: ArrayList<MedalFAQList>? = null
) : Serializable
