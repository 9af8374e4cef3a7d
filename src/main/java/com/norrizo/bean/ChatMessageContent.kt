/*
 * Holds one chat message's text, audio, translation, pinyin and segmentation fields, plus a nested
 * exercise and user message, as one serializable value.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field is nullable, mutable and defaults to null, so partial payloads still construct. Java
 * serialization also writes the nested exercise, user message and format objects, and it fails at
 * run time unless their classes are serializable too.
 */
data class ChatMessageContent(
    var not_allow_think: String? = null,
    var content: String? = null,
    var audio_content: String? = null,
    var suggest: String? = null,
    var audio: String? = null,
    var user_audio: String? = null,
    var contentTranslation: String? = null,
    var translation: String? = null,
    var participle: String? = null,
    var suggest_participle: String? = null,
    var pinyin: String? = null,
    var suggest_pinyin: String? = null,
    var parse: String? = null,
    var num: Int? = null,
    var mark: Int? = null,
    var allow_skip: Int? = null,
    var advice: String? = null,
    var adviceClick: Boolean? = null,
    var action: String? = null,
    var icon_url: String? = null,
    var icon_name: String? = null,
    var exercise_entity: Exercise? = null,
    var user_message: ChatMessageModel? = null,
    var stt_format: ArrayList<TTSFormat>? = null,
    var is_user_task: String? = null,
) : Serializable
