/*
 * Has an empty constructor and an empty body, so instances hold no values.
 */
package com.norrizo.event

class StopLoadAudioEvent() {
    /**
     * 停止加载音频
     */
}
