/*
 * Holds one Float, speed, which nothing here bounds or validates.
 */
package com.norrizo.event

class PlaySpeedEvent(val speed: Float) {
    /**
     * 音频播放速度
     */
}
