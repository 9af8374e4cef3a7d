/*
 * isShow is required, while index is optional and defaults to -1.
 */
package com.norrizo.event

class ShowTrEvent(val isShow: Boolean, val index: Int = -1) {
    /**
     * 翻译是否显示
     */
}
