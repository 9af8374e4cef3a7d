/*
 * Serializable holder for a title and content pair, plus a separate free-dialogue title and
 * content pair.
 */
package com.norrizo.bean

import java.io.Serializable

data class AiSceneRule(
  val title: String? = null,
  val content: String? = null,
  val free_dialogue_title: String? = null,
  val free_dialogue_content: String? = null
):Serializable
