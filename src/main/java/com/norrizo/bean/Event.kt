/*
 * Holds one event's name, score and reward as strings, filled from matching JSON keys by Gson.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Event(
        @SerializedName("name")
        var name: String = "",
        @SerializedName("score")
        var score: String = "",
        @SerializedName("reward")
        var reward: String = ""
): Serializable
