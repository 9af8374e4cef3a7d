/*
 * Holds one tip's id, title and text, read by Gson from JSON keys of the same names.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string rather than null.
 */
data class LevelTip(
@field:SerializedName("id") var id: String = "",     // id
    @field:SerializedName("title") var title: String = "",     // 名称
    @field:SerializedName("text") var text: String = ""        // 文本

    ) : Serializable {
}
