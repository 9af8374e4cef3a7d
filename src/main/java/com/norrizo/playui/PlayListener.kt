/*
 * Callbacks through which audio playback reports its source, its progress and its start, pause,
 * stop, completion and reset.
 */
package com.norrizo.playui

interface PlayListener {
    fun isMainAudio(): Boolean
    fun audioPath(): String


    fun start()

    fun durationProgress(current: Int, duration: Int)

    fun progress(progress: Float)

    fun stop()

    fun complete()

    fun pause()

    fun reset()
}
