/*
 * Carries lesson task progress, rewards, streaming pace and error details, plus the user message
 * and full message list, as a serializable data class whose fields all start null.
 */
package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Only messages is a val, so its list reference is fixed after construction, though the list's
 * contents can still change.
 */
data class AiLessonMessage(
    var is_over: String? = null,
    var result: Int? = null, // 是否已完成任务
    var task_num: Int? = null, // 总任务数
    var completed_task_num: Int? = null, // 已完成的任务数
    var coin_num: Int? = null, // 任务获得的金币数
    var exp_num: Int? = null, // 任务获得的经验值
    var stream_interval: Long? = null, // 流式输出模式下，完整数据推送时间频率
    var speed: Int? = null, // 流式输出模式下，输出文本速度

    var user_message: ChatMessageModel? = null,
    var error_status: String? = null, // 失败状态值
    var error_message: String? = null, // 失败消息
    val messages: ArrayList<ChatMessageModel>? = null, // 当前完整消息
    ) : Serializable
