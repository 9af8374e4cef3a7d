/*
 * Pairs an optional text with a Double score, zero by default.
 */
package com.norrizo.bean

import java.io.Serializable

data class MicroWord(
	var score       : Double = 0.0,
	var text        : String? =  null
) : Serializable
