package com.norrizo.bean

import java.io.Serializable

/**
 * Without a server list, three speeds apply and only 1.0X has is_default set to 1.
 */
data class AiSessionConfig(
  val help_url: String? = null,
  val single_sentence_max_time: Long = 180,
  val audio_config:AudioConfig?=null,
  var rate_config: ArrayList<RateConfig> = arrayListOf(
    RateConfig(is_default = 0, param = "-25%", value = "0.5X"),
    RateConfig(is_default = 0, param = "-20%", value = "0.7X"),
    RateConfig(is_default = 1, param = "-15%", value = "1.0X")
  )
):Serializable
