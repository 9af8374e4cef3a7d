/*
 * time is a read-only Long that defaults to 1000 when the caller omits it.
 */
package com.norrizo.event

class NextEvent(val time: Long = 1000) {
    /**
     * 定时跳转下一题
     */
}
