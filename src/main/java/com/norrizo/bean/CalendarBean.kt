package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Unset times default to 0, so a zero startTime or endTime looks the same as a missing one. The
 * text fields stay null when unset.
 */
data class CalendarBean(
  @JsonName("advance") var advance: Int = 0,
  @JsonName("desc")var desc: String? = null,
  @JsonName("end_time") var endTime: Long = 0,
  @JsonName("start_time") var startTime: Long = 0,
  @JsonName("title") var title: String? = null,
  @JsonName("unique_id") var uniqueId: String? = null
): Serializable
