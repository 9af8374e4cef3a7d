/*
 * Serializable record of one session: its ids, the counts dialogue_num, good_num, miss_num,
 * perfect_num, exp_num and coin_num, plus star and state; every field is nullable and defaults to
 * null, so any of them may be absent.
 */
package com.norrizo.bean

import java.io.Serializable

data class AiSessionModel(
  val convId: String? = null,
  val created_at: Long? = null,
  val dialogue_num: Int? = null,
  val good_num: Int? = null,
  val last_message_id: String? = null,//最后一条消息ID
  val miss_num: Int? = null,
  val perfect_num: Int? = null,
  val exp_num: Int? = null,
  val coin_num: Int? = null,
  val session_id: String? = null,
  val star: Int? = null,
  val is_over: Int? = null,//是否结束
  val status: String? = null, //会话状态
  val type: String? = null,//类型
  val uid: String? = null
) : Serializable
