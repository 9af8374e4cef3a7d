/*
 * Holds two read-only integers, index and tag, and neither has a default.
 */
package com.norrizo.event

class CardClickEvent(val index: Int, val tag: Int) {
    /**
     * 卡片点击
     */
}
