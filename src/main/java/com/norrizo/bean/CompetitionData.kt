/*
 * Groups a competition's timing integers, submitted value, file URL and nested messages and exam
 * objects, all filled by Gson from the named JSON keys.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so missing keys keep zeros, empty strings or newly built nested
 * objects.
 */
data class CompetitionData (

    @SerializedName("countdown")
    var countdown : Int = 0,

    @SerializedName("duration")
    var duration : Int = 0,

    @SerializedName("id")
    var id : Int = 0,

    @SerializedName("messages")
    var messages : Messages = Messages(),

    @SerializedName("file_url")
    var fileUrl : String = "",

    @SerializedName("start_time")
    var startTime : Int = 0,

    @SerializedName("submitted")
    var submitted : Int = 0,

    @SerializedName("time_left")
    var timeLeft : Int = 0,

    @SerializedName("exam")
    var exam: Exam = Exam()

) : Serializable
