package com.norrizo.comm

interface TimerListener {
    /**
     * Single callback that implementers handle when told to advance.
     */
    fun onNext()
}
