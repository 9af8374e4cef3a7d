/*
 * Holds quick-start data that Gson reads and writes under the exact JSON keys in @SerializedName,
 * so renaming a property keeps its key. Every parameter has a default, so Kotlin generates a
 * no-argument constructor, and Gson can fill it, leaving keys that are absent at their defaults.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * copy() is shallow, so a copy shares the same Exercise instance with the object it came from.
 */
data class QuickStart(
    @SerializedName("exercise")
    var exercise: Exercise = Exercise(),
    @SerializedName("testing")
    var testing: String = "",
    @SerializedName("debug")
    var debug: String = "",
    @SerializedName("maxLevel")
    var maxLevel: Int = 0,
    @SerializedName("studyLevel")
    var studyLevel: Int = 0,
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("listenLevel")
    var listenLevel: Int = 0,
    @SerializedName("listenScore")
    var listenScore: Int = 0,
    @SerializedName("readLevel")
    var readLevel: Int = 0,
    @SerializedName("readScore")
    var readScore: Int = 0,
    @SerializedName("wordsCount")
    var wordsCount: Int = 0,
    @SerializedName("wordsTotal")
    var wordsTotal: Int = 0,
    @SerializedName("progress")
    var progress: Int = 0,
    @SerializedName("duration")
    var duration: Int = 0,
    @SerializedName("finished")
    var finished: Int = 0
): Serializable
