/*
 * Pairs a LevelTip value with an integer index, and both are read-only.
 */
package com.norrizo.event

import com.norrizo.bean.LevelTip

class LevelTipEvent(val data: LevelTip, val index: Int) {
    /**
     * 等级提示
     */
}
