/*
 * Holds the fields of one AI conversation update as a serializable data class, including
 * completion and error values, the current message, the full message list and the user's message.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property has a default, so a no-argument constructor also exists; id starts as an empty
 * string, done as false and the rest as null.
 */
data class AiData(
    var id: String = "",
    var conv_id: String? = null,
    var content: String? = null,
    var is_over: String? = null,
    var message_id: String? = null,
    var moment_id: String? = null,
    var moment_type: String? = null,
    var last_message_id: String? = null,
    var done: Boolean = false,
    var error_status: String? = null, // 失败状态值
    var error_message: String? = null, // 失败消息
    var message: ChatMessageModel? = null, // 当前消息
    var messages: ArrayList<ChatMessageModel>? = null, // 当前完整消息体
    var user_message: ChatMessageModel? = null, // 用户消息信息
    var free_dialogue_num: Int? = null, // 对话试用次数
) : Serializable
