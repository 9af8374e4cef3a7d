/*
 * This is a one-method callback, and because it is a fun interface a Kotlin lambda can implement
 * onNext.
 */
package com.norrizo.comm

fun interface TimerListener {
    fun onNext()
}
