/*
 * Declares nothing beyond the class itself, so instances hold no state.
 */
package com.norrizo.event

class RefreshAiSessionEvent {
    /**
     * 刷新Ai问答
     */
}
