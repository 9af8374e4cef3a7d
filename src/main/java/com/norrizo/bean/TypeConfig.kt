package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field has a default, so any field can be left unset. readTime, writeTime and aiAssistant
 * default to null rather than 0, keeping "absent" apart from zero. With no serialVersionUID,
 * changing the fields breaks reading older serialized copies.
 */
data class TypeConfig(
    @c_2("childSubject")
    var childSubject: Int = 0,
    @c_2("childQuestion")
    var childQuestion: Int = 0,
    @c_2("childImage")
    var childImage: Int = 0,
    @c_2("childAudio")
    var childAudio: Int = 0,
    @c_2("childOption")
    var childOption: Int = 0,
    @c_2("childOptionCount")
    var childOptionCount: Int = 0,
    @c_2("childCount")
    var childCount: Int = 0,
    @c_2("subject")
    var subject: Int = 0,
    @c_2("question")
    var question: Int = 0,
    @c_2("image")
    var image: Int = 0,
    @c_2("audio")
    var audio: Int = 0,
    @c_2("option")
    var option: Int = 0,
    @c_2("items")
    var items: Int = 0,
    @c_2("input")
    var input: Int = 0,
    @c_2("readTime")
    var readTime: Int? = null,
    @c_2("writeTime")
    var writeTime: Int? = null,
    @c_2("optionCount")
    var optionCount: Int = 0,
    @c_2("aiAssistant")
    var aiAssistant: Int? = null,
    @c_2("type")
    var type: String = "",
    @c_2("label")
    var label: String = ""
) : Serializable
