/*
 * Maps one vocabulary type from the JSON keys id, title, desc and icon.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field stays null when its key is absent.
 */
data class VocabularyType(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("desc")
        var desc: String? = null,

        @SerializedName("icon")
        var icon: String? = null
) : Serializable
