package audio

/**
 * A view that plays one audio path of the play list and shows its state: BasePlayActivity drives
 * the current item through these calls as the player service reports start, progress and end.
 */
interface AudioItem {
    fun currentPath(): String
    fun isMain(): Boolean
    fun start()
    fun updateProgress(progress: Float)
    fun updateTime(currentMs: Int, totalMs: Int)
    fun stop()
    fun complete()
    fun reset()
    fun pause()
    fun onProgress(progress: Float) {}
    fun setProgress(progress: Float) {}
    fun onTimeUpdate(currentPosition: Int, duration: Int) {}

    fun setProgressPercent(progress: Float) = updateProgress(progress)

    /** The path to play, optionally followed by "|repeat|delay", e.g. "a.mp3|2|1500". */
    fun playSpec(): String = currentPath()

    /** Whether the list moves on to the next item once this one ends. */
    fun isAutoNext(): Boolean = false
}
