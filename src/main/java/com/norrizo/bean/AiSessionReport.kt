/*
 * Bundles one session record with its message list; both fields are mutable, nullable and default
 * to null.
 */
package com.norrizo.bean

import java.io.Serializable

data class AiSessionReport(
  var session: AiSessionModel? = null,
  var messages: ArrayList<ChatMessageModel>? = null
) : Serializable
