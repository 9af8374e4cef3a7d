/*
 * Holds one read-only Exercise reference that is passed in at construction and nothing else.
 */
package com.norrizo.event

import com.norrizo.bean.Exercise

class AnalysisEvent(val model: Exercise) {
    /**
     * 解析音频播放完毕
     */
}
