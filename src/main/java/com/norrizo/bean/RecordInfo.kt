/*
 * Wraps an audio reference and uuid with an optional RecordData. setStInfo fills that data from a
 * RecordSTInfo result. The clamped score and trimmed text are derived from it, and the clamped
 * score also orders instances.
 */
package com.norrizo.bean

import java.io.Serializable
import kotlin.math.min

data class RecordInfo(
        val audio: String = "",
        val uuid: String = "",
        var record_data: RecordData? = null,
        var sentenceSize: Int? = 1
) : Serializable, Comparable<RecordInfo> {
    /**
     * Missing data counts as 0, and anything above 100 is capped, so 120 reads as 100.
     */
    val recordScore get(): Double = min(record_data?.score?:0.0,100.0)
    val text get() = (record_data?.text?:"").trim()

    /**
     * Sorting a list therefore puts the lowest clamped score first.
     */
    override fun compareTo(other: RecordInfo): Int {
        // Equal scores compare as 0.
        return this.recordScore.compareTo(other.recordScore)
    }

    fun setStInfo(stInfo: RecordSTInfo?) {
        if (stInfo == null) return

        // This replaces any earlier record_data, starting from empty text and no words.
        record_data = RecordData(
                score = if (stInfo.result !=null && stInfo.result?.overall != null) stInfo.result?.overall?.toDouble()?: 0.0 else 0.0
        )

        stInfo.result?.words?.forEach {
            if(record_data !== null) {
                // Words are joined with no separator, so "he" then "llo" gives "hello".
                record_data?.text = "${record_data?.text}${it.word}"
            }

            // Every word adds to the text, but only charType "0" entries become scored MicroWords.
            if(it.charType == "0") {
                record_data?.words?.add(MicroWord(score = it.scores?.overall?.toDouble()?: 0.0, text = it.word))
            }
        }
    }
}
