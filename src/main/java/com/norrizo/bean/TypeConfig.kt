/*
 * Holds one configuration record that Gson reads from JSON, as a flat set of integer settings in
 * child-prefixed and plain pairs, plus a type string and a label string; it is Serializable so
 * Java serialization can write it whole.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and any key missing from the JSON keeps its default of 0, an empty string, or null for readTime,
 * writeTime and aiAssistant.
 */
data class TypeConfig(
    @SerializedName("childSubject")
    var childSubject: Int = 0,
    @SerializedName("childQuestion")
    var childQuestion: Int = 0,
    @SerializedName("childImage")
    var childImage: Int = 0,
    @SerializedName("childAudio")
    var childAudio: Int = 0,
    @SerializedName("childOption")
    var childOption: Int = 0,
    @SerializedName("childOptionCount")
    var childOptionCount: Int = 0,
    @SerializedName("childCount")
    var childCount: Int = 0,
    @SerializedName("subject")
    var subject: Int = 0,
    @SerializedName("question")
    var question: Int = 0,
    @SerializedName("image")
    var image: Int = 0,
    @SerializedName("audio")
    var audio: Int = 0,
    @SerializedName("option")
    var option: Int = 0,
    @SerializedName("items")
    var items: Int = 0,
    @SerializedName("input")
    var input: Int = 0,
    @SerializedName("readTime")
    var readTime: Int? = null,
    @SerializedName("writeTime")
    var writeTime: Int? = null,
    @SerializedName("optionCount")
    var optionCount: Int = 0,
    @SerializedName("aiAssistant")
    var aiAssistant: Int? = null,
    @SerializedName("type")
    var type: String = "",
    @SerializedName("label")
    var label: String = ""
) : Serializable
