/*
 * Holds one read-only integer, count, with no default and no range check.
 */
package com.norrizo.event

class NotifyCountEvent(val count: Int) {
    /**
     * 通知数量
     */
}
