/*
 * Holds overall, pronunciation and tone scores for a word; each stays null until set.
 */
package com.norrizo.bean

import java.io.Serializable

data class RecordWordScore(var overall: Int? = null, var pronunciation: Int? = null, var tone: Int? = null) :
    Serializable
