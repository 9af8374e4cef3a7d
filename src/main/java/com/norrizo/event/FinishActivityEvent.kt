/*
 * Holds one read-only integer, tagIndex, which has no default.
 */
package com.norrizo.event

class FinishActivityEvent(val tagIndex: Int) {
    /**
     * 关闭后面的Activity
     */
}
