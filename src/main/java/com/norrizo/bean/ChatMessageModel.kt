/*
 * Holds one chat message or conversation entry as a serializable, fully mutable record: ids,
 * sender and target users, timestamps, status flags and parsed content in data_json. Every field
 * is nullable or defaulted, so an instance can start empty and be filled in step by step. playText
 * has no backing field and is recomputed from data_json on every read, so it follows later changes
 * to that content.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of an instance needs ChatMessageContent and User to be serializable too.
 * messages holds the same type, so entries can nest.
 */
data class ChatMessageModel(
    var id              : String? = null,
    var session_id      : String? = null,
    var ticker          : String? = null,
    var group_id        : String? = null,
    var group_type      : String? = null,
    var nickname_color  : String? = null,
    var target_id       : String? = null,
    var data_json       : ChatMessageContent? = null,
    var isSkipKeWen: Boolean = false,
    var type            : String? = null,
    var created_at      : Long? = null,
    var show_created_at : Int? = null,
    var free_dialogue_num: Int? = null,
    var think_status    : Int? = null,
    var express_status  : Int? = null,
    var fromUser        : User? = null,
    var targetUser      : User? = null,
    var messages        : ArrayList<ChatMessageModel>? = null,
    var not_disturb     : String? = null,
    var is_top          : String? = null,
    var is_ai_content   : Boolean? = false,
    var isLoadContent   : Boolean? = false,
    var isLoading       : Boolean? = false,
    var isRetry       : Boolean? = false,
    var error_status    : String? = null,
    var error_message   : String? = null
) : Serializable {
    // Prefers the audio text; falls back to the plain content, or "" when neither is set
    val playText: String
        get() = if (data_json?.audio_content.isNullOrEmpty()) {
            // Null or zero-length audio_content both count as absent, so audio "" with content
            // "hi" yields "hi", and a null data_json yields "".
            data_json?.content ?: ""
        } else {
            data_json?.audio_content ?: ""
        }
}
