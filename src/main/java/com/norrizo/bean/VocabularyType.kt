package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so absent values stay null.
 */
data class VocabularyType(
        @c_2("id")
        var id: String? = null,

        @c_2("title")
        var title: String? = null,

        @c_2("desc")
        var desc: String? = null,

        @c_2("icon")
        var icon: String? = null
) : Serializable
