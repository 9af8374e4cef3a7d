package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor. Java
 * serialization needs Exercise to be Serializable too.
 */
data class QuickStart(
    @c_2("exercise")
    var exercise: Exercise = Exercise(),
    @c_2("testing")
    var testing: String = "",
    @c_2("debug")
    var debug: String = "",
    @c_2("maxLevel")
    var maxLevel: Int = 0,
    @c_2("studyLevel")
    var studyLevel: Int = 0,
    @c_2("level")
    var level: Int = 0,
    @c_2("listenLevel")
    var listenLevel: Int = 0,
    @c_2("listenScore")
    var listenScore: Int = 0,
    @c_2("readLevel")
    var readLevel: Int = 0,
    @c_2("readScore")
    var readScore: Int = 0,
    @c_2("wordsCount")
    var wordsCount: Int = 0,
    @c_2("wordsTotal")
    var wordsTotal: Int = 0,
    @c_2("progress")
    var progress: Int = 0,
    @c_2("duration")
    var duration: Int = 0,
    @c_2("finished")
    var finished: Int = 0
): Serializable
