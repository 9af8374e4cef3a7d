/*
 * Serializable holder pairing a UserSectionAnswer list with three integer counters, all defaulting
 * to empty or zero.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

data class UserSectionAnswerModel(
    var list: ArrayList<UserSectionAnswer> = arrayListOf(),
    var size: Int = 0,
    var right: Int = 0,
    var ans: Int = 0
) : Serializable
