package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field defaults to an empty string, never null, so a no-argument constructor exists and
 * Java serialization needs no extra setup.
 */
data class LevelTip(
@field:c_2("id") var id: String = "",     // id
    @field:c_2("title") var title: String = "",     // 名称
    @field:c_2("text") var text: String = ""        // 文本

    ) : Serializable {
}
