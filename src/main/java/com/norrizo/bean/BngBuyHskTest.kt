/*
 * Maps a test record from snake_case JSON into two secure strings, a suggestion, an integer
 * tested_at and a tested level; only testedLevel is nullable.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BngBuyHskTest(
    @SerializedName("secure_h1")
    var secureH1: String = "",
    @SerializedName("secure_h2")
    var secureH2: String = "",
    @SerializedName("suggest")
    var suggest: String = "",
    @SerializedName("tested_at")
    var testedAt: Int = 0,
    @SerializedName("tested_level")
    var testedLevel: Int? = 0
):Serializable
