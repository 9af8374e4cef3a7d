/*
 * Gson maps one vocabulary category with its type fields and item list. Every field is nullable
 * and stays null when its key is absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VocabularyMain (
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("type_code")
    var type_code: String? = null,
    @SerializedName("type_title")
    var type_title: String? = null,
    @SerializedName("vocabs")
    var vocabs: ArrayList<VocabularyItem>? = null
) : Serializable
