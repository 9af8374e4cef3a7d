/*
 * Holds one read-only Boolean, isShow, which is required at construction.
 */
package com.norrizo.event

class ShowPinYinEvent(val isShow: Boolean) {
    /**
     * 拼音是否显示
     */
}
