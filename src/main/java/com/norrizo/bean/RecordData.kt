/*
 * Serializable scoring result: overall score, optional text, id and audio, plus a per-word
 * MicroWord list.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

data class RecordData(
        var score:Double = 0.0,
        var text:String? = "",
        var correct_id:String? = "",
        var audio:String? = null,
        var audio_duration: Long? = null,
        var words:ArrayList<MicroWord> = arrayListOf()
) : Serializable
