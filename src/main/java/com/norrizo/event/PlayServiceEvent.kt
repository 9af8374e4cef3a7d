/*
 * Holds one integer, status, whose valid values nothing here constrains.
 */
package com.norrizo.event

class PlayServiceEvent(val status: Int) {
    /**
     * 音频播放状态
     */
}
