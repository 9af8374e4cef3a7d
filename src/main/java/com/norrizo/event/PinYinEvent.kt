/*
 * Holds one read-only Boolean, show, which has no default.
 */
package com.norrizo.event

class PinYinEvent(val show: Boolean) {
    /**
     * 改变拼音显示状态
     */
}
