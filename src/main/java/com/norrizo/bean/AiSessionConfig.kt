package com.norrizo.bean

import java.io.Serializable

/**
 * Without a server list, three speeds apply and only 1.0X has default set to 1.
 */
data class AiSessionConfig(
  val help_url: String? = null,
  val single_sentence_max_time: Long = 180,
  val audio_config:AudioConfig?=null,
  var rate_config: ArrayList<RateConfig> = arrayListOf(
    RateConfig(default = 0, rate = "-25%", rate_label = "0.5X"),
    RateConfig(default = 0, rate = "-20%", rate_label = "0.7X"),
    RateConfig(default = 1, rate = "-15%", rate_label = "1.0X")
  )
):Serializable
