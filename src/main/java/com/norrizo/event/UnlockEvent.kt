/*
 * Holds two required, read-only integers: strategy and type.
 */
package com.norrizo.event

class UnlockEvent(val strategy: Int, val type: Int) {
    /**
     * Unlock解锁
     */
}
