/*
 * Wraps a single audio string read from the JSON key audio.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExamAudio(@SerializedName("audio")
                var audio: String = "") : Serializable
