/*
 * Holds nullable study counts and accuracy, Serializable so the whole object can be passed along.
 */
package com.norrizo.bean

import java.io.Serializable

data class MedalStudy(
    var accuracy: Int?=null,
    var answer_total: Int?=null,
    var essay: Int?=null,
    var grammar_total: Int?=null,
    var word_total: Int?=null):Serializable
